/*
 * Drives a headless Chromium browser through the demo page and checks the text its four fields
 * show after keystrokes. One static driver is started once for the class and quit once at the end.
 * Before each test the page is reloaded and the four fields are collected in page order. The type
 * helper sends keys to one field by index and returns the value the field then holds.
 */
package com.pellevan.dwtextfields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Browser tests of the demo served by Jetty on http://localhost:8080/ (started by mvn verify).
 */
public class DwtextfieldsIT
{
	private static WebDriver driver;
	private List<WebElement> fields;

	@BeforeClass
	public static void startBrowser()
	{
		System.setProperty("webdriver.chrome.driver", "/usr/bin/chromedriver");
		ChromeOptions options = new ChromeOptions();
		options.setBinary("/usr/bin/chromium");
		options.addArguments("--headless=new", "--no-sandbox", "--disable-gpu", "--disable-background-networking",
				"--disable-component-update", "--disable-sync", "--no-first-run");
		driver = new ChromeDriver(options);
	}

	@AfterClass
	public static void stopBrowser()
	{
		driver.quit();
	}

	@Before
	public void openPage()
	{
		driver.get("http://localhost:8080/?restartApplication");
		// The wait returns the list only when exactly four text inputs are present; tests address
		// them by index 0 to 3.
		fields = new WebDriverWait(driver, Duration.ofSeconds(30))
				.until(ExpectedConditions.numberOfElementsToBe(By.cssSelector("input.v-textfield"), 4));
	}

	private String type(int field, CharSequence... keys)
	{
		fields.get(field).sendKeys(keys);
		// The DOM value property shows what the widget wrote after the keys, not the initial
		// markup.
		return fields.get(field).getDomProperty("value");
	}

	@Test
	public void mainWindowShowsFourCaptionedFields()
	{
		assertEquals("Dwtextfields Application", driver.getTitle());
		String text = driver.findElement(By.tagName("body")).getText();
		for (String caption : new String[] { "DecimalTextField - Default", "DecimalTextField - 3 Decimal size",
				"DecimalTextField - 2 Decimal size with decimal separator change", "UpperCase textfield" })
			assertTrue(caption, text.contains(caption));
	}

	@Test
	public void defaultDecimalFieldShiftsDigitsInAndIgnoresOtherKeys()
	{
		// Digits shift in from the right with two decimals, so "5" becomes 0.05.
		assertEquals("0.05", type(0, "5"));
		// The "a" is ignored, then 3 and 7 shift in: 0.53, then 5.37.
		assertEquals("5.37", type(0, "a37"));
		// the text left after cutting "0.0" from 0.05 with the mouse
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '5'", fields.get(0));
		// The remaining "5" is taken as a digit, so typing 3 gives 0.53.
		assertEquals("0.53", type(0, "3"));
	}

	@Test
	public void serverSettingsReachTheWidget()
	{
		// Field 1 keeps three decimals; field 2 uses a comma separator with two.
		assertEquals("1.234", type(1, "1234"));
		assertEquals("12,34", type(2, "1234"));
	}

	@Test
	public void backspaceAndDeleteRemoveTheLastDigit()
	{
		// "537" gives 5.37, and backspace drops the 7, leaving 0.53.
		assertEquals("0.53", type(0, "537", Keys.BACK_SPACE));
		assertEquals("0,53", type(2, "537", Keys.DELETE));
	}

	@Test
	public void upperCaseFieldUpperCasesTypedText()
	{
		assertEquals("ABC", type(3, "abc"));
		// "dg" gives ABCDG; LEFT puts the caret before G, so "ef" lands in the middle.
		assertEquals("ABCDEFG", type(3, "dg", Keys.LEFT, "ef"));
	}
}
