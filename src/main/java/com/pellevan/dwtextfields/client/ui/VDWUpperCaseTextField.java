package com.pellevan.dwtextfields.client.ui;

import com.google.gwt.event.dom.client.KeyUpEvent;
import com.google.gwt.event.dom.client.KeyUpHandler;
import com.vaadin.terminal.gwt.client.ui.VTextField;

public class VDWUpperCaseTextField extends VTextField 
{
	public VDWUpperCaseTextField() 
	{
		addKeyUpHandler(keyUpHandler);
	}
	
    /**
     * Runs on key release, after the typed character is in the value, and upper-cases the whole
     * text, keeping the caret where it was.
     */
    private KeyUpHandler keyUpHandler = new KeyUpHandler() 
    {
		@Override
		public void onKeyUp(KeyUpEvent event) 
		{
			if(getValue() != null && !getValue().equals(getValue().toUpperCase())) 
			{			
				int cursorPos = getCursorPos();
				setValue(getValue().toUpperCase());
				setCursorPos(cursorPos);
			}
		}
	};
	
}
