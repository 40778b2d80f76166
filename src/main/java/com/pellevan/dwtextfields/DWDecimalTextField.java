/*
 * Server-side text field that passes a decimal separator and a decimal count to the client widget
 * named in its annotation. Each setter stores its value and asks for a repaint, and paintContent
 * then writes both values as attributes after the base text field's own output. The client widget
 * reads those attributes by these same names.
 */
package com.pellevan.dwtextfields;

import com.pellevan.dwtextfields.client.ui.VDWDecimalTextField;
import com.vaadin.terminal.PaintException;
import com.vaadin.terminal.PaintTarget;
import com.vaadin.ui.ClientWidget;
import com.vaadin.ui.TextField;

@ClientWidget(VDWDecimalTextField.class)
public class DWDecimalTextField extends TextField 
{

	private static final long serialVersionUID = 1L;

	private String decimalSeparator = ".";
	private int decimalSize = 2;
	
	public String getDecimalSeparator() 
	{
		return decimalSeparator;
	}

	public void setDecimalSeparator(String decimalSeparator) 
	{
		this.decimalSeparator = decimalSeparator;

		requestRepaint();
	}	
	
	public int getDecimalSize() 
	{
		return decimalSize;
	}

	public void setDecimalSize(int decimalSize) 
	{
		this.decimalSize = decimalSize;
		
		requestRepaint();
	}
	
	
	
	@Override
	public void paintContent(PaintTarget target) throws PaintException 
	{	
		super.paintContent(target);
	
		// A null separator is left out of the paint entirely.
		if(decimalSeparator!=null)
			target.addAttribute("decimalSeparator", decimalSeparator);

		target.addAttribute("decimalSize", decimalSize);
		
		
	}
}
