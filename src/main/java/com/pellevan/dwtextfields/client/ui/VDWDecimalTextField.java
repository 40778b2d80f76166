package com.pellevan.dwtextfields.client.ui;

import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.dom.client.KeyPressEvent;
import com.google.gwt.event.dom.client.KeyPressHandler;
import com.vaadin.terminal.gwt.client.ApplicationConnection;
import com.vaadin.terminal.gwt.client.UIDL;
import com.vaadin.terminal.gwt.client.ui.VTextField;

public class VDWDecimalTextField extends VTextField {

	protected String decimalSeparator;
	protected int decimalSize;
	
	/**
	 * Reads the settings sent by DWDecimalTextField.paintContent; the attribute names must match
	 * there.
	 */
	@Override
	public void updateFromUIDL(UIDL uidl, ApplicationConnection client) 
	{
		setDecimalSeparator(uidl.getStringAttribute("decimalSeparator"));
		setDecimalSize(uidl.getIntAttribute("decimalSize"));
		
		super.updateFromUIDL(uidl, client);
	}
	
	public VDWDecimalTextField() 
	{
		addKeyPressHandler(keyPressHandler);
		addKeyDownHandler(keyDownHandler);
	}
	
    /**
     * Digits shift in from the right: with 2 decimals, typing 5, 3, 7 gives 0.05, 0.53, 5.37.
     */
    private KeyPressHandler keyPressHandler = new KeyPressHandler() 
    {
		@Override
		public void onKeyPress(KeyPressEvent e) 
		{		
			// Navigation keys (char code 0) and shortcuts are left to the browser.
			if(e.getCharCode() == 0 || e.isControlKeyDown() || e.isAltKeyDown() || e.isMetaKeyDown())
			{
				return;
			}
			
			// vérifie que la touche pressée corresponde bien à une valeur numérique
			if(!Character.isDigit(e.getCharCode()))
			{
				// si ce n'est pas le cas, on annule l'événement
				e.preventDefault();
			}
			else
			{
				// Non-digits were rejected above; the backslash before the separator makes a dot
				// match literally when it is stripped.
				String s = "";
				
				if(getValue() == null || getValue().isEmpty()) // si la valeur est null ou vide
				{
					for(int i = 0; i < decimalSize; ++i) // ajoute le nombre de 0 correspondant à la taille des décimales
					{
						s += "0";
					}
					s += e.getCharCode(); // ajoute le charactère saisi
				}
				else
				{
					// ajoute la nouvelle valeur dans dans la variable s en conservant la valeur actuelle du champ texte
					// et en supprimant le séparateur décimal afin de pouvoir traiter les caractères
					s = getValue().replaceAll("\\" + decimalSeparator, "") + Character.toString(e.getCharCode());
				}
				
				// Pads to decimalSize + 1 digits so at least one digit lands before the separator,
				// e.g. 53 becomes 053 when the text held fewer digits than decimalSize.
				while(s.length() < decimalSize + 1)
				{
					s = "0" + s;
				}
				
				int length = s.length(); // obtient la taille de la variable s
				s = s.substring(0, length - decimalSize) + decimalSeparator + s.substring(length - decimalSize, length); // ajoute le séparateur décimal
				
				// si le premier charactère de la variable s est un 0 ET si le nombre de caractères dans la variable s AVANT le séparateur est supérieur à 1
				// (évite le délestage dans le cas où le premier charactère de la variable s ne contiendrait que le 0 replit après l'ajout du séparateur décimal)
				// ex: avec une taille de décimales de 2 et la valeur 0 dans le champ textes, une saisie de 0 ne donnera pas 000 mais simplement 0
				if (s.charAt(0) == '0' && s.substring(0, s.indexOf(decimalSeparator)).length() > 1)
				{
					// Drops one padding zero, e.g. 00.53 becomes 0.53, while 0.05 keeps its single
					// leading zero.
					s = s.substring(1, s.length()); // supprime le charactère 0 du début
				}
				
				setValue(s); // applique le format à la valeur de la zone de texte
				// The typed character is already in the value; cancelling stops the browser
				// inserting it again.
				e.preventDefault();
			}
		}
	};
	
    /**
     * Backspace and Delete both remove the last digit, whatever the cursor position: 5.37 gives
     * 0.53.
     */
    private KeyDownHandler keyDownHandler = new KeyDownHandler()
    {
		@Override
		public void onKeyDown(KeyDownEvent event) 
		{
			if(event.getNativeKeyCode() == KeyCodes.KEY_BACKSPACE || event.getNativeKeyCode() == KeyCodes.KEY_DELETE) // si la touche Retour arrière ou Suppr a été pressée
			{
				if(getValue() != null && !getValue().isEmpty()) // si la valeur n'est pas null et ne contient pas uniquement une chaîne vide
				{
					String s = getValue().replaceAll("\\" + decimalSeparator, ""); // supprime le séparateur décimal
					s = s.substring(0, s.length() - 1); // supprime le dernier caractère de la variable s
					
					if (s.length() < (decimalSize + 1)) // si le nombre de caractère de la variable s est inférieur à la taille des décimales + 1
					{
						// Pads to decimalSize + 1 digits so one digit stays before the separator,
						// e.g. 53 becomes 053.
						int zerosToAdd = (decimalSize + 1) - s.length(); // compte le nombre de 0 devant être ajoutés
						for(int i = 0; i < zerosToAdd; ++i) // ajoute les 0 nécessaires
						{
							s = "0" + s;
						}	
					}
					
					int length = s.length(); // obtient la taille de la variable s
					s = s.substring(0, length - decimalSize) + decimalSeparator + s.substring(length - decimalSize, length); // ajoute le séparateur décimal
					setValue(s); // applique le format à la valeur de la zone de texte
					
					// Cancelled so the browser does not delete a character as well.
					event.preventDefault();
				} // fin if getValue()
			} // fin if event.
		}
	};
		
	public String getDecimalSeparator() 
	{
		return decimalSeparator;
	}

	public void setDecimalSeparator(String decimalSeparator) 
	{
		this.decimalSeparator = decimalSeparator;
	}

	public int getDecimalSize() 
	{
		return decimalSize;
	}

	public void setDecimalSize(int decimalSize) 
	{
		this.decimalSize = decimalSize;
	}
	
}
