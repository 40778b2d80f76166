/*
 * Text field with no server-side logic; it only binds the upper-casing client widget.
 */
package com.pellevan.dwtextfields;

import com.pellevan.dwtextfields.client.ui.VDWUpperCaseTextField;
import com.vaadin.ui.ClientWidget;
import com.vaadin.ui.TextField;

@ClientWidget(VDWUpperCaseTextField.class)
public class DWUpperCaseTextField extends TextField 
{
	private static final long serialVersionUID = 1L;

}
