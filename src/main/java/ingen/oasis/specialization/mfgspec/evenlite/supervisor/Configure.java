/*
 * Modal dialog that loads the Evenlite settings for the primary configuration and one
 * manufacturer, lets the user edit the token, the dynamic pricing flag, the debug flag and the
 * territory codes, and writes them back. activate finds the owning frame or dialog, builds the
 * form, calls setValues to load values inside a transaction, and then shows the dialog. Because
 * the dialog is modal, setVisible blocks until it closes. Save runs save and then close, while
 * Cancel only closes. The Diagnostics tab posts a one-unit pricing request with the token
 * currently typed in the form, so a token can be tried before it is saved.
 */
package ingen.oasis.specialization.mfgspec.evenlite.supervisor;

import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.swing.GUI;
import istad.swing.Message;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JFrame;

import norian.json.JObject;
import norian.net.HTTPSession;

/**
 * Configuration dialog for the Evenlite specialization
 *
 */
public class Configure extends JDialog {
    /**
     * The component the dialog was activated from, used as the parent for the error messages
     * raised in setValues and save.
     */
    Component cmp;
    /**
     * Kept from setValues so that save can open its own transaction on the same context.
     */
    private UserContext context;
    private CHSC_MANUFACTURERS mfg;
    private String strToken;
    /**
     * Both configurations are read in setValues and written back in save. The control values are
     * copied into these objects only when Save is pressed.
     */
    Configuration cPrimary;
    Configuration cManufacturer;
    /**
     * Model behind the Workgroups tab. It is created at the end of setValues and saved last in
     * save.
     */
    TerritoryModel tm;
    
    /**
     * Creates new form Configure
     */
    public Configure(JFrame parent) {
        super(parent);
        initComponents();
    }
    
    public Configure(JDialog parent) {
        super(parent);
        initComponents();
    }
    
    /**
     * Creates the dialog under the window that contains cmp, preferring a frame over a dialog. If
     * cmp is in neither, nothing is shown and no error is reported. An exception thrown before
     * setVisible, including one from building the territory model, is reported as an activation
     * error, and the dialog is then never shown.
     */
    public static void activate(Component cmp, CHSC_MANUFACTURERS mfg)
    {
        Configure dlg=null;
        
        if(GUI.locateJFrame(cmp) != null) {
            dlg = new Configure(GUI.locateJFrame(cmp));
        }
        else if(GUI.locateJDialog(cmp) != null) {
            dlg = new Configure(GUI.locateJDialog(cmp));
        }
        
        if(dlg != null) {
            try {
                // The context obtained here is the one the dialog keeps and later uses for save.
                UserContext context = UserLogin.getContext(cmp, 8, 32);
                // Enter triggers Save and Escape triggers Cancel.
                dlg.getRootPane().setDefaultButton(dlg.cmdSave);
                GUI.addESCListener(dlg, dlg.cmdCancel);
                dlg.setValues(cmp, context, mfg);
                // Packed after setValues, so the layout is sized with the loaded values and the
                // right-sized table.
                dlg.pack();
                GUI.centerWindowOnWindow(dlg, cmp);
                // Returns only once the dialog is closed, because initComponents makes it modal.
                dlg.setVisible(true);
            }
            catch(Exception ex) {
                Message.msg(cmp, "Error activating form", ex);
            }
        }
    }
    
    /**
     * Stores the caller's state, then reads both configurations in one transaction and copies
     * their values into the controls. A failure inside that transaction is shown to the user and
     * not rethrown, so the method carries on to build the table. A failure building the territory
     * model is thrown up to activate.
     */
    public void setValues(Component cmp, UserContext context, CHSC_MANUFACTURERS mfg) throws Exception
    {
        this.cmp = cmp;
        this.mfg = mfg;
        this.context = context;

        try(UserContext contextT = context.startTransaction()) {
            cPrimary = ConfigurationFactory.getInstance().getPrimaryConfiguration(context);
            cManufacturer = ConfigurationFactory.getInstance().getConfiguration(context, mfg);
            tfToken.setValue(cPrimary.getToken());
            // Records the token as read back from the field after it is set.
            strToken = tfToken.getValue();
            cbxPricing.setSelected(cManufacturer.isPricingActive());
            cbxDebugOption.setSelected(cPrimary.isDebugActive());
            // Reached only when every read and control update above succeeded.
            contextT.commit();
        }
        catch(Exception ex) {
            Message.msg(cmp, "Error Configuring Specializaiton", ex);
        }
        
        // TerritoryModel takes the same cached primary configuration as cPrimary, so saving writes
        // it twice, the second time with the territories.
        tm = new TerritoryModel(context);
        tableWorkgroups.setModel(tm);
        tableWorkgroups.setTypeAndFind(false);
        // Sizes the table columns once the model is in place.
        tableWorkgroups.rightSize();
    }
    
    /**
     * Writes the primary settings, the manufacturer settings and the territory map in one
     * transaction, committed once all three are written.
     */
    public void save()
    {
        // If any write throws, commit is skipped and the error is shown. The Save handler still
        // closes the dialog afterwards.
        try(UserContext contextT = context.startTransaction()) {
            cPrimary.setToken(tfToken.getValue());
            cPrimary.setDebugActive(cbxDebugOption.isSelected());
            cPrimary.save(contextT);

            cManufacturer.setPricingActive(cbxPricing.isSelected());
            cManufacturer.save(contextT);
            
            tm.save(contextT);
            contextT.commit();
        }
        catch(Exception ex) {
            Message.msg(cmp, "Error Saving Specializaiton", ex);
        }
    }
    
    public void close()
    {
        // Releases the window. The configuration objects are left as they are, and nothing unsaved
        // is written.
        dispose();
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jTabbedPane1 = new javax.swing.JTabbedPane();
        pnlAuthorization = new javax.swing.JPanel();
        pnlAuthorizationCenter = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        tfToken = new istad.swing.LabeledField();
        pnlAuthorizationIssues = new javax.swing.JPanel();
        pnlBrand = new javax.swing.JPanel();
        pnlBrandOptions = new javax.swing.JPanel();
        cbxPricing = new javax.swing.JCheckBox();
        pnlDiagnostics = new javax.swing.JPanel();
        jPanel18 = new javax.swing.JPanel();
        jLabel10 = new javax.swing.JLabel();
        txtPartNumber = new javax.swing.JTextField();
        cmdCheckPrice = new javax.swing.JButton();
        jPanel5 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtPriceTestResults = new javax.swing.JTextArea();
        pnlDebugOption = new javax.swing.JPanel();
        cbxDebugOption = new javax.swing.JCheckBox();
        tableWorkgroups = new istad.sql.IntegratedTable();
        jPanel3 = new javax.swing.JPanel();
        cmdSave = new javax.swing.JButton();
        cmdCancel = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Configure Evenlite Connectivity");
        // Modal and always on top, so the dialog stays above its owner and activate waits at
        // setVisible.
        setAlwaysOnTop(true);
        setModal(true);

        pnlAuthorization.setLayout(new java.awt.BorderLayout());

        pnlAuthorizationCenter.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jPanel2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.Y_AXIS));

        tfToken.setCaption("  token:  ");
        tfToken.setColumns(30);
        jPanel2.add(tfToken);

        pnlAuthorizationCenter.add(jPanel2);

        pnlAuthorizationIssues.setLayout(new javax.swing.BoxLayout(pnlAuthorizationIssues, javax.swing.BoxLayout.Y_AXIS));
        pnlAuthorizationCenter.add(pnlAuthorizationIssues);

        pnlAuthorization.add(pnlAuthorizationCenter, java.awt.BorderLayout.CENTER);

        jTabbedPane1.addTab("Authorization", pnlAuthorization);

        pnlBrand.setLayout(new java.awt.BorderLayout());

        pnlBrandOptions.setLayout(new javax.swing.BoxLayout(pnlBrandOptions, javax.swing.BoxLayout.Y_AXIS));

        cbxPricing.setText("Use Dynamic Pricing");
        pnlBrandOptions.add(cbxPricing);

        pnlBrand.add(pnlBrandOptions, java.awt.BorderLayout.CENTER);

        jTabbedPane1.addTab("Brand Specific", pnlBrand);

        pnlDiagnostics.setLayout(new javax.swing.BoxLayout(pnlDiagnostics, javax.swing.BoxLayout.Y_AXIS));

        // Disabling a Swing panel does not disable the controls inside it, so the price test and
        // the debug checkbox stay usable.
        jPanel18.setEnabled(false);
        jPanel18.setPreferredSize(new java.awt.Dimension(400, 32));
        jPanel18.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 2));

        jLabel10.setText("Part No.:");
        jPanel18.add(jLabel10);

        txtPartNumber.setColumns(20);
        jPanel18.add(txtPartNumber);

        cmdCheckPrice.setText("Check Price");
        cmdCheckPrice.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmdCheckPriceActionPerformed(evt);
            }
        });
        jPanel18.add(cmdCheckPrice);

        pnlDiagnostics.add(jPanel18);

        jPanel5.setEnabled(false);
        jPanel5.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        txtPriceTestResults.setColumns(40);
        txtPriceTestResults.setRows(10);
        jScrollPane1.setViewportView(txtPriceTestResults);

        jPanel5.add(jScrollPane1);

        pnlDiagnostics.add(jPanel5);

        pnlDebugOption.setEnabled(false);
        pnlDebugOption.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        cbxDebugOption.setText("Turn On Debug");
        pnlDebugOption.add(cbxDebugOption);

        pnlDiagnostics.add(pnlDebugOption);

        jTabbedPane1.addTab("Diagnostics", pnlDiagnostics);
        jTabbedPane1.addTab("Workgroups", tableWorkgroups);

        getContentPane().add(jTabbedPane1, java.awt.BorderLayout.CENTER);
        jTabbedPane1.getAccessibleContext().setAccessibleName("");

        jPanel3.setPreferredSize(new java.awt.Dimension(400, 40));
        jPanel3.setRequestFocusEnabled(false);
        jPanel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        cmdSave.setText("Save");
        cmdSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmdSaveActionPerformed(evt);
            }
        });
        jPanel3.add(cmdSave);

        cmdCancel.setText("Cancel");
        cmdCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmdCancelActionPerformed(evt);
            }
        });
        jPanel3.add(cmdCancel);

        getContentPane().add(jPanel3, java.awt.BorderLayout.PAGE_END);

        pack();
    }// </editor-fold>//GEN-END:initComponents

/**
 * Saves and then closes. The dialog closes even when save has shown an error.
 */
private void cmdSaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmdSaveActionPerformed
    save();
    close();
}//GEN-LAST:event_cmdSaveActionPerformed

private void cmdCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmdCancelActionPerformed
    close();
}//GEN-LAST:event_cmdCancelActionPerformed

/**
 * Asks the Evenlite service for the pricing of the part number, with the token in the form, and
 * shows the answer, or the error, in the results area.
 */
private void cmdCheckPriceActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmdCheckPriceActionPerformed
    try {
        // Posts to a fixed pricing endpoint. Nothing in this handler reads the saved
        // configuration.
        HTTPSession jp = new HTTPSession("https://evenlite.dev/api/v2/oasis/GetPricing");
        JObject joRequest = new JObject();
        // Uses the token exactly as typed, which may differ from the one saved.
        joRequest.set("token", tfToken.getValue());
        joRequest.set("model_number", txtPartNumber.getText());
        // The test always asks for a quantity of one.
        joRequest.set("quantity", 1);
        // String.valueOf turns a null response into the text "null" instead of throwing.
        txtPriceTestResults.setText(String.valueOf(jp.postWithJsonConentType(joRequest)));
    }
    catch(Exception ex) {
        // Errors are written into the results area instead of a message box, so the dialog stays
        // usable.
        txtPriceTestResults.setText(ex.toString());
    }
}//GEN-LAST:event_cmdCheckPriceActionPerformed
        
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox cbxDebugOption;
    private javax.swing.JCheckBox cbxPricing;
    private javax.swing.JButton cmdCancel;
    private javax.swing.JButton cmdCheckPrice;
    private javax.swing.JButton cmdSave;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JPanel jPanel18;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JPanel pnlAuthorization;
    private javax.swing.JPanel pnlAuthorizationCenter;
    private javax.swing.JPanel pnlAuthorizationIssues;
    private javax.swing.JPanel pnlBrand;
    private javax.swing.JPanel pnlBrandOptions;
    private javax.swing.JPanel pnlDebugOption;
    private javax.swing.JPanel pnlDiagnostics;
    /**
     * Its model is set in setValues from the territory list.
     */
    private istad.sql.IntegratedTable tableWorkgroups;
    private istad.swing.LabeledField tfToken;
    private javax.swing.JTextField txtPartNumber;
    private javax.swing.JTextArea txtPriceTestResults;
    // End of variables declaration//GEN-END:variables
    
}
