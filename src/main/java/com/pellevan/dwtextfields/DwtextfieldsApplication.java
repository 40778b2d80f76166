/*
 * Demo application that builds one window holding three decimal fields and one upper-case field,
 * then sets it as the main window.
 */
package com.pellevan.dwtextfields;

import com.vaadin.Application;
import com.vaadin.ui.Window;

public class DwtextfieldsApplication extends Application {

	@Override
	public void init() 
	{
        Window mainWindow = new Window("Dwtextfields Application");
      
        DWDecimalTextField dwd = new DWDecimalTextField();
        dwd.setCaption("DecimalTextField - Default");
        mainWindow.addComponent(dwd);
        
        DWDecimalTextField dwd2 = new DWDecimalTextField();
        dwd2.setCaption("DecimalTextField - 3 Decimal size");
        // The separator stays at the default dot; only the decimal count changes.
        dwd2.setDecimalSize(3);
        mainWindow.addComponent(dwd2);
        
        DWDecimalTextField dwd3 = new DWDecimalTextField();
        dwd3.setCaption("DecimalTextField - 2 Decimal size with decimal separator change");
        // The decimal count stays at its default of 2, so this field shows two decimals after a
        // comma.
        dwd3.setDecimalSeparator(",");
        mainWindow.addComponent(dwd3);
        
        DWUpperCaseTextField dwu = new DWUpperCaseTextField();
        dwu.setCaption("UpperCase textfield");
        mainWindow.addComponent(dwu);
        
        setMainWindow(mainWindow);
        
	}

}
