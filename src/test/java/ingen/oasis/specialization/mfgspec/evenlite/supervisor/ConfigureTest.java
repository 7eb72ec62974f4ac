/*
 * Drives the Configure dialog for manufacturer EVL without showing it. Each test opens the dialog
 * with a new owner frame and setValues. It then finds the token field, table, check boxes and
 * buttons by type and button text, and clicks buttons with doClick. After saving, it reads the
 * stored Configuration to see what the form wrote. It also checks that the active parent brand EVL
 * is picked as the primary Evenlite brand.
 */
package ingen.oasis.specialization.mfgspec.evenlite.supervisor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ingen.oasis.specialization.mfgspec.evenlite.TestHost;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.swing.LabeledField;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigureTest
{
	/**
	 * Shared by all tests through TestHost, along with the configuration that other test classes
	 * also change.
	 */
	static UserContext context;
	static CHSC_MANUFACTURERS mfg;

	@BeforeAll
	static void setUp() throws Exception
	{
		context = TestHost.context();
		mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, "EVL");
	}

	/**
	 * Searches depth first, so it checks a nested container's children before later siblings. It
	 * returns the first component of the type whose button text equals strText, or the first of
	 * the type when strText is null. A non-null strText only works for button types, because the
	 * cast to AbstractButton would fail on anything else; null comes back when nothing matches.
	 */
	static <T extends Component> T find(Container c, Class<T> type, String strText)
	{
		for(Component cmp : c.getComponents())
		{
			if(type.isInstance(cmp) && (strText==null || strText.equals(((AbstractButton)cmp).getText())))
				return type.cast(cmp);
			T t = cmp instanceof Container ? find((Container)cmp, type, strText) : null;
			if(t!=null)
				return t;
		}
		return null;
	}

	/**
	 * Each call builds a new owner frame and dialog, so state from an earlier dialog cannot leak
	 * into the next test.
	 */
	static Configure open() throws Exception
	{
		JFrame frame = new JFrame();
		Configure dlg = new Configure(frame);
		dlg.setValues(frame, context, mfg);
		return dlg;
	}

	@Test
	void showsTheStoredValuesAndSaveStoresTheForm() throws Exception
	{
		// Saves known values first, so the form starts from OLD-TOKEN with both boxes clear,
		// whatever earlier tests saved.
		Configuration cfg = ConfigurationFactory.getInstance().getPrimaryConfiguration(context);
		cfg.setToken("OLD-TOKEN");
		cfg.setPricingActive(false);
		cfg.setDebugActive(false);
		cfg.save(context);

		Configure dlg = open();
		// The first LabeledField in the dialog is the token field, and the first JTable is the
		// territory table.
		LabeledField tfToken = find(dlg, LabeledField.class, null);
		JTable table = find(dlg, JTable.class, null);
		assertEquals("OLD-TOKEN", tfToken.getValue());
		// One row per territory, EAST and WEST.
		assertEquals(2, table.getRowCount());
		tfToken.setValue("NEW-TOKEN");
		find(dlg, JCheckBox.class, "Use Dynamic Pricing").setSelected(true);
		find(dlg, JCheckBox.class, "Turn On Debug").setSelected(true);
		// Column 1 of row 0 is EAST's Evenlite code, as getEvenliteAgencyCodeForWorkgroup("EAST")
		// shows after saving.
		table.setValueAt("AG-EAST", 0, 1);
		find(dlg, JButton.class, "Save").doClick();
		// Save both stores the form and disposes the dialog; a disposed window is no longer
		// displayable.
		assertFalse(dlg.isDisplayable());

		Configuration cfgRead = new Configuration(context, mfg);
		assertEquals("NEW-TOKEN", cfgRead.getToken());
		assertTrue(cfgRead.isPricingActive());
		assertTrue(cfgRead.isDebugActive());
		assertEquals("AG-EAST", cfgRead.getEvenliteAgencyCodeForWorkgroup("EAST"));

		// A new dialog must load the values just saved, and Cancel must close it as well.
		dlg = open();
		assertEquals("NEW-TOKEN", find(dlg, LabeledField.class, null).getValue());
		assertTrue(find(dlg, JCheckBox.class, "Use Dynamic Pricing").isSelected());
		assertTrue(find(dlg, JCheckBox.class, "Turn On Debug").isSelected());
		assertEquals("AG-EAST", find(dlg, JTable.class, null).getValueAt(0, 1));
		find(dlg, JButton.class, "Cancel").doClick();
		assertFalse(dlg.isDisplayable());
	}

	@Test
	void checkPriceShowsThePricingOfThePartNumber() throws Exception
	{
		Configure dlg = open();
		find(dlg, LabeledField.class, null).setValue("EVL-TOKEN-1");
		JButton cmdCheckPrice = find(dlg, JButton.class, "Check Price");
		// The part number box is the text field that shares the Check Price button's parent.
		find(cmdCheckPrice.getParent(), JTextField.class, null).setText("EV-100");
		cmdCheckPrice.doClick();
		String str = find(dlg, JTextArea.class, null).getText();
		// The text area shows the raw pricing reply: commission_rate 0.125 is the 12.50% of the
		// pricing test, plus the effective end.
		assertTrue(str.contains("\"commission_rate\":0.125") && str.contains("2027-06-30"), str);

		// The refused token makes the check show the HTTP status 401 instead of pricing.
		find(dlg, LabeledField.class, null).setValue("REFUSED");
		cmdCheckPrice.doClick();
		assertTrue(find(dlg, JTextArea.class, null).getText().contains("401"));
		// Neither Save nor Cancel was clicked, so the dialog is disposed by hand.
		dlg.dispose();
	}

	@Test
	void theActiveParentBrandIsThePrimary() throws Exception
	{
		// Expects the primary brand to be the manufacturer EVL.
		assertEquals("EVL", ConfigurationFactory.getInstance().getPrimaryEvenliteBrand(context).getManufacturerID());
	}
}
