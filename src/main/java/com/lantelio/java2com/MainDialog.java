/*
 * Provides the main window where a user picks classes from classpath entries, sets an output
 * directory and an IDL file name, and generates a type library through Main.writeTypeLibrary.
 * Generating or editing names first rebuilds GenNetClassLoader from the class tree's classpath, so
 * analysis and output see the current entries. Settings are saved as XML and loaded either from
 * XML (chosen by file suffix) or from a serialized SettingsData. Loading pushes the type library
 * UUID and class UUIDs into Main.typelibUuid and ClassInfo's cache, and saving reads them back.
 * When auto-save is on, closing the window or choosing the exit item writes the settings before
 * exiting.
 */
package com.lantelio.java2com;

import com.lantelio.jintegra.Version;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.PrintWriter;
import java.io.PushbackReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * Main J2C dialog window.
 */
public class MainDialog extends JFrame implements ActionListener, WindowListener, ItemListener {
    /**
     * Rebuilt on each save from the current widget values and the UUID cache, so it holds a
     * snapshot rather than the live state.
     */
    SettingsData settings = new SettingsData();
    String settingsDir = "";
    /**
     * settingsDir and this name together locate the file that both saving and loading use; the
     * file choosers update them on approve, so the next save or load defaults to the last file
     * used.
     */
    String settingsFileName = decryptString("");

    JTextField typeLibNameField;
    JTextField outputDirField;
    /**
     * Starts as the same Hashtable object as the static defaultSettings, so the constructor's puts
     * show up here. Loading settings replaces the reference rather than merging into it.
     */
    Hashtable nameOverrides = defaultSettings;
    Hashtable uuidMappings = new Hashtable();
    Vector extraList = new Vector();

    TextField statusField;
    JButton outputDirButton = new JButton(decryptString(""));
    JButton generateButton = new JButton(Messages.GENERATE);
    JButton quitButton = new JButton(decryptString(""));
    JButton addLocationButton = new JButton(decryptString(""));
    JMenuItem aboutItem = new JMenuItem(Messages.ABOUT);
    JMenuItem exitItem = new JMenuItem(decryptString(""));
    JMenuItem saveSettingsItem = new JMenuItem(Messages.SAVE_SETTINGS);
    JMenuItem loadSettingsItem = new JMenuItem(Messages.LOAD_SETTINGS);
    JMenuItem namesItem = new JMenuItem(Messages.NAMES);
    JCheckBoxMenuItem verboseItem;
    JCheckBoxMenuItem autoSaveItem;

    /**
     * Holds both the classpath entries and the class selection; generate, name editing and saving
     * all read from it.
     */
    ClassTreeViewPanel classTree = null;

    /**
     * An empty string resolves against the working directory, so the first location browse opens
     * there.
     */
    String lastBrowseDir = "";

    /**
     * Static and filled again by every constructor call, so every MainDialog whose nameOverrides
     * has not been replaced shares these entries.
     */
    private static Hashtable defaultSettings = new Hashtable();

    /**
     * The application's entry point.
     *
     * @param args Command line arguments
     */
    public static void main(String[] args) {
        try {
            // A failure is ignored and Swing keeps its default look and feel.
            UIManager.setLookAndFeel(decryptString(""));
        } catch (Exception e) {
        }

        MainDialog dialog = new MainDialog();
        dialog.setTitle(Messages.translate(Messages.MAIN_DIALOG_TITLE, Version.getVersion()));
        // Must run after the constructor's setSize, because centering reads the frame's current
        // bounds.
        dialog.centerOnScreen();
        dialog.setVisible(true);
    }

    private void centerOnScreen() {
        // Center on screen
        Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
        Rectangle myBounds = getBounds();
        // With a 1024x768 screen and the 500x400 frame, the frame is placed at (262, 184).
        setLocation((screenDim.width - myBounds.width) / 2, (screenDim.height - myBounds.height) / 2);
    }

    /**
     * Create the dialog
     */
    public MainDialog() {
        // add default substitutions
        defaultSettings.put(decryptString(""), "");
        defaultSettings.put(decryptString(""), "");
        defaultSettings.put(decryptString(""), "");
        defaultSettings.put(decryptString(""), "");
        defaultSettings.put(decryptString(""), "");
        defaultSettings.put(decryptString(""), "");
        defaultSettings.put(decryptString(""), "");
        defaultSettings.put(decryptString(""), "");
        defaultSettings.put(decryptString(""), "");
        defaultSettings.put(decryptString(""), "");
        defaultSettings.put(decryptString(""), "");
        defaultSettings.put(decryptString(""), "");
        defaultSettings.put(decryptString(""), "");
        defaultSettings.put(decryptString(""), "");
        defaultSettings.put(decryptString(""), "");
        defaultSettings.put(decryptString(""), "");
        defaultSettings.put(decryptString(""), "");
        defaultSettings.put(decryptString(""), "");
        defaultSettings.put(decryptString(""), "");
        defaultSettings.put(decryptString(""), "");
        defaultSettings.put(decryptString(""), decryptString(""));
        defaultSettings.put(decryptString(""), decryptString(""));
        defaultSettings.put(decryptString(""), decryptString(""));
        defaultSettings.put(decryptString(""), decryptString(""));
        defaultSettings.put(decryptString(""), decryptString(""));
        defaultSettings.put(decryptString(""), decryptString(""));

        // Set Icon
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource(decryptString(""))));

        // Add the class tree inside a titled panel.
        getContentPane().setLayout(new GridBagLayout());
        // This one constraints object is reused for every cell of classesPanel, so each add
        // inherits the previous settings; that is why insets, anchor, fill and gridwidth are reset
        // explicitly before later adds.
        GridBagConstraints c = new GridBagConstraints();

        JPanel classesPanel = new JPanel(new GridBagLayout());
        classesPanel.setBorder(new CompoundBorder(BorderFactory.createTitledBorder(decryptString("")), new EmptyBorder(2, 5, 3, 4)));

        classTree = new ClassTreeViewPanel();

        // position this canvas
        c.gridx = 0;
        c.gridy = 0;
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        // The tree spans columns 0 to 2, above the label, field and browse button rows, and weight
        // 1.0 in both directions lets it take the spare space.
        c.gridwidth = 3;
        classesPanel.add(classTree, c);

        // add classpath elements from the jar location, or from a path built from a system property
        String pathToAdd = null;
        try {
            // For a jar URL, the file part looks like "file:/dir/x.jar!/...", so the substring
            // from index 6 up to '!' keeps the jar path. Without a '!', indexOf returns -1 and
            // substring throws, which drops through to the path built from the system property.
            java.net.URL u = new Object().getClass().getResource("");
            String pathname = u.getFile();
            pathToAdd = pathname.substring(6, pathname.indexOf('!'));
        } catch (Exception ex) {
            try {
                pathToAdd = new File(System.getProperties().getProperty(decryptString("")) + decryptString("")).getAbsolutePath();
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
        // If both lookups failed, no jar entry is added.
        if (pathToAdd != null)
            classTree.addJar(pathToAdd, pathToAdd
                             + decryptString(""));

        // add classpath elements from the current directory path, minus its last character
        String currDir = new File(".").getAbsolutePath();
        // The absolute path of "." ends with the dot, so "/home/u/." becomes "/home/u/". This
        // value becomes both a classpath entry and the default output directory.
        currDir = currDir.substring(0, currDir.length() - 1);
        classTree.addPath(currDir, currDir
                          + decryptString(""));

        // add the 'add' button
        Container locationPanel = new JPanel(new GridBagLayout());

        addLocationButton.addActionListener(this);
        locationPanel.add(addLocationButton, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 2, 0), 0, 0));

        locationPanel.add(Box.createVerticalGlue(), new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.SOUTH,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        c.gridx = 3;
        c.gridy = 0;
        c.weightx = 0.0;
        c.weighty = 0.0;
        c.fill = GridBagConstraints.VERTICAL;
        c.gridwidth = 1;
        // The location panel sits in column 3 with zero weight, so only the tree grows when the
        // frame is resized.
        classesPanel.add(locationPanel, c);

        // add output directory label and field with browse button
        c.gridx = 0;
        c.gridy = 1;
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0.0;
        c.weighty = 0.0;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.insets = new Insets(10, 0, 1, 0);
        classesPanel.add(new Label(Messages.OUTPUT_DIRECTORY), c);

        outputDirField = new JTextField(currDir, 48);

        c.gridx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        c.insets = new Insets(0, 0, 0, 0);
        c.anchor = GridBagConstraints.CENTER;
        classesPanel.add(outputDirField, c);

        outputDirButton.addActionListener(this);
        c.gridx = 2;
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0.0;
        c.insets = new Insets(0, 2, 0, 0);
        classesPanel.add(outputDirButton, c);

        c.gridx = 0;
        c.gridy = 2;
        c.insets = new Insets(0, 0, 0, 0);
        classesPanel.add(new Label(Messages.NAME_OF_GENERATED_IDL_FILE), c);

        typeLibNameField = new JTextField(5);
        typeLibNameField.setText(decryptString(""));
        c.gridx = 1;
        c.gridy = 2;
        // Spanning two columns lets the name field extend under the browse button as well.
        c.gridwidth = 2;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        classesPanel.add(typeLibNameField, c);

        // add button panel with the quit and generate buttons
        GridBagConstraints gbc = new GridBagConstraints();
        Container buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

        quitButton.addActionListener(this);
        gbc.gridx = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = 1;
        buttonPanel.add(quitButton);

        generateButton.addActionListener(this);
        gbc.gridx = 1;
        buttonPanel.add(generateButton);

        // add frames to dialog box
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weighty = 1.0;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(1, 1, 1, 1);
        getContentPane().add(classesPanel, gbc);

        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.SOUTH;
        gbc.weighty = 0.0;
        gbc.weightx = 0.0;
        getContentPane().add(buttonPanel, gbc);

        // finally add status bar
        statusField = new TextField("", 20);
        // The status field is output only: validation messages, exceptions and save/load results
        // are written into it.
        statusField.setEditable(false);

        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.anchor = GridBagConstraints.SOUTH;
        getContentPane().add(statusField, gbc);

        // add menu bar
        JMenuBar menuBar = new JMenuBar();

        JMenu fileMenu = new JMenu(decryptString(""));
        JMenu optionsMenu = new JMenu(decryptString(""));
        JMenu helpMenu = new JMenu(decryptString(""));
        menuBar.add(fileMenu);
        menuBar.add(optionsMenu);
        menuBar.add(helpMenu);
        setJMenuBar(menuBar);

        // file menu contains settings load/store and exit
        fileMenu.add(saveSettingsItem);
        fileMenu.add(loadSettingsItem);
        fileMenu.addSeparator();
        fileMenu.add(exitItem);
        exitItem.addActionListener(this);
        saveSettingsItem.addActionListener(this);
        loadSettingsItem.addActionListener(this);

        // options menu contains verbose output and auto-save settings
        verboseItem = new JCheckBoxMenuItem(decryptString(""));
        verboseItem.addItemListener(this);
        optionsMenu.add(verboseItem);

        autoSaveItem = new JCheckBoxMenuItem(decryptString(""));
        autoSaveItem.addItemListener(this);
        // Stays disabled until a settings file is saved or an XML settings file is loaded, since
        // auto-save needs a known target file.
        autoSaveItem.setEnabled(false);
        optionsMenu.add(autoSaveItem);

        optionsMenu.add(namesItem);
        namesItem.addActionListener(this);

        // help menu has information about, opens info dialog
        helpMenu.add(aboutItem);
        aboutItem.addActionListener(this);

        setSize(500, 400);
        addWindowListener(this);

        // Runs last because it writes into the class tree, text fields and auto-save item built
        // above. Passing true keeps a missing or unreadable default settings file from putting an
        // error in the status field.
        loadSettings(true);
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == generateButton) {
            // Validation writes its own message to the status field, so a failed check just
            // returns.
            if (!validateInputs())
                return;
            try {
                // The loader must be rebuilt before writing, so classes added to the tree since
                // the last run can be resolved.
                GenNetClassLoader.createClassLoader(classTree.getClasspath());

                String typeLibName = typeLibNameField.getText();
                // Everything from the first dot on is dropped, so "MyLib.idl" becomes "MyLib" and
                // "a.b.c" becomes "a".
                if (typeLibName.indexOf('.') != -1)
                    typeLibName = typeLibName.substring(0, typeLibName.indexOf('.'));

                Main.writeTypeLibrary(outputDirField.getText(), classTree.getSelectedClassesCommaSeparatedList(),
                                      typeLibName, statusField, nameOverrides);
            } catch (Exception ex) {
                // Any failure while generating is shown as the exception's text rather than
                // raised.
                statusField.setText(ex + "");
            }
        }
        // Unlike the exit item and window closing, the quit button exits without auto-saving.
        if (e.getSource() == quitButton)
            System.exit(0);

        if (e.getSource() == exitItem) {
            // Auto-save needs the item to be both enabled and checked, as in windowClosing.
            if (autoSaveItem.isEnabled() && autoSaveItem.isSelected())
                saveSettings(false);
            System.exit(0);
        }

        if (e.getSource() == outputDirButton) {
            JFileChooser oFileDialog = new JFileChooser();
            oFileDialog.setDialogTitle(Messages.OUTPUT_DIRECTORY_DIALOG_TITLE);
            oFileDialog.setCurrentDirectory(new File(outputDirField.getText()));
            oFileDialog.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            // The output field changes only on approve; cancelling keeps the old directory.
            if (oFileDialog.showDialog(this, decryptString("")) == JFileChooser.APPROVE_OPTION)
                outputDirField.setText(oFileDialog.getSelectedFile().getAbsolutePath());
            return;
        }

        if (e.getSource() == saveSettingsItem) {
            saveSettingsDialog();
            return;
        }

        if (e.getSource() == loadSettingsItem) {
            loadSettingsDialog();
            return;
        }

        if (e.getSource() == namesItem) {
            // Rebuilds the loader so that the analysis in editClassNames sees the current
            // classpath.
            GenNetClassLoader.createClassLoader(classTree.getClasspath());

            editClassNames();
            return;
        }

        if (e.getSource() == addLocationButton) {
            JFileChooser oFileDialog = new JFileChooser(new File(lastBrowseDir).getAbsolutePath());
            oFileDialog.setFileFilter(new ExtensionFileFilter(decryptString(""), decryptString("")));
            oFileDialog.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
            if (oFileDialog.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
                String name = oFileDialog.getSelectedFile().getAbsolutePath();
                // The last four characters of the path are compared without regard to case. A path
                // shorter than four characters gives an empty extension and is added as a
                // directory path.
                String ext = name.length() >= 4 ? name.substring(name.length() - 4, name.length()) : "";
                if (ext.equalsIgnoreCase(decryptString(""))) {
                    classTree.addJar(name, name);
                    if (GenNetClassLoader.mode != 0)
                        classTree.addPath(name, name);
                } else
                    classTree.addPath(name, name);
            }
            // Recorded even when the chooser is cancelled, so the next browse reopens wherever the
            // user navigated.
            lastBrowseDir = oFileDialog.getCurrentDirectory().getAbsolutePath();
            return;
        }
        if (e.getSource() == aboutItem) {
            showAbout();
            return;
        }
    }

    /**
     * The edit class dialog
     */
    private void editClassNames() {
        // retrieve the analyzed classes
        try {
            // Analysis uses a fresh Hashtable of overrides here, and the dialog below receives the
            // real nameOverrides table.
            Hashtable classes = Main.analyzeClasses(classTree.getSelectedClassesCommaSeparatedList(), statusField, "", new Hashtable());

            // pop open the naming dialog
            new ClassSelectionDialog(this, classes, nameOverrides).setVisible(true);

            // The status is cleared only when analysis and the dialog call return without an
            // exception; a failure prints the stack trace and shows the exception instead.
            statusField.setText("");
        } catch (Exception e) {
            e.printStackTrace();
            statusField.setText(e + "");
        }
    }

    private void showAbout() {
        new AboutDialog(this).setVisible(true);
    }

    private void saveSettingsDialog() {
        saveSettings(true);
    }

    private void saveSettings(boolean showDialog) {
        if (showDialog) {
            // determine the type lib UUID, even if it has not been analyzed yet
            try {
                // Analysis sets the type library UUID as a side effect. Any failure is ignored, so
                // a save still goes ahead with whatever UUID is already known.
                Main.analyzeClasses(classTree.getSelectedClassesCommaSeparatedList(), statusField, "", new Hashtable());
            } catch (Throwable t) {
            }
        }

        // populate the settings data structure
        settings = new SettingsData();
        // Fields a to e of SettingsData hold, in order, the selected classes, the type library
        // name, the output directory, the name overrides and the UUID cache, the same order
        // loadSettings uses when reading.
        settings.a = classTree.getSelectedClassesCommaSeparatedList();
        settings.b = typeLibNameField.getText();
        settings.c = outputDirField.getText();
        settings.d = nameOverrides;
        settings.e = ClassInfo.getUuidCache();
        // The type library UUID is stored in the UUID table under the same key that loadSettings
        // looks up to restore Main.typelibUuid.
        settings.e.put("", Main.typelibUuid);

        if (showDialog) {
            JFileChooser oFileDialog = new JFileChooser();
            oFileDialog.setDialogTitle(Messages.SAVE_SETTINGS_DIALOG_TITLE);
            oFileDialog.setCurrentDirectory(new File(settingsDir));
            oFileDialog.setSelectedFile(new File(settingsFileName));
            oFileDialog.setFileFilter(new ExtensionFileFilter(decryptString(""), decryptString("")));
            // Cancelling returns before anything is written and keeps the previous target file.
            if (oFileDialog.showDialog(this, decryptString("")) != JFileChooser.APPROVE_OPTION)
                return;
            settingsDir = oFileDialog.getCurrentDirectory().getAbsolutePath();
            settingsFileName = oFileDialog.getSelectedFile().getName();
            writeSettingsFile();
            if (GenNetClassLoader.mode == 0)
                return;
        }
        // write
        writeSettingsFile();
    }

    private void writeSettingsFile() {
        int mode = GenNetClassLoader.mode;
        try {
            // An IOException from opening or writing is caught below and shown in the status
            // field; the target file is the one that both settingsDir and settingsFileName name.
            File f = new File(settingsDir, settingsFileName);
            FileOutputStream fos = new FileOutputStream(f);
            PrintWriter w = new PrintWriter(fos);

            w.println(decryptString(""));
            w.println(decryptString("") + "<0>");

            w.println(decryptString("") + "<0>" + settings.a + decryptString("") + "</0>");
            // Attributes 0, 1 and 2 of this element hold the type library name, the type library
            // UUID and the output directory, the indices applySettings reads back.
            w.println(decryptString("") + "<1 0=\""
                      + settings.b
                      + decryptString("") + "\" 1=\"" + Main.typelibUuid + decryptString("") + "\" 2=\"" + settings.c
                      + decryptString("") + "\"/>");

            w.println(decryptString("") + "<2>" + (autoSaveItem.isEnabled() && autoSaveItem.isSelected())
                      + decryptString("") + "</2>");

            w.println(decryptString("") + "<3>");

            // write the class name mappings; with the mode flag set, the first element is taken unchecked
            if (settings.d == null)
                settings.d = new Hashtable();
            Enumeration classNames = settings.d.keys();
            boolean checkNext = mode == 0;
            while (!checkNext || classNames.hasMoreElements()) {
                checkNext = true;
                String className = classNames.nextElement() + "";
                String mappedName = settings.d.get(className) + "";

                // A class name whose first character is '<' has that character replaced by an
                // '&...;' sequence, so the written attribute value does not begin with a raw '<'.
                if (className.startsWith("<"))
                    className = "&" + decryptString("") + ";" + className.substring(1);

                w.println(decryptString("") + "<0 0=\""
                          + className
                          + decryptString("") + "\" 1=\"" + mappedName
                          + decryptString("") + "\"/>");
            }

            w.println(decryptString("") + "</3>");
            w.println(decryptString("") + "<4>");

            if (settings.e == null)
                settings.e = new Hashtable();
            Enumeration uuidKeys = settings.e.keys();
            checkNext = mode == 0;
            while (!checkNext || uuidKeys.hasMoreElements()) {
                checkNext = true;
                String className = uuidKeys.nextElement() + "";
                Object o = settings.e.get(className);
                // Only values that are String arrays are written, using their first three
                // elements; other values, such as the type library UUID String, are skipped here.
                String uuids[] = (o instanceof String[]) ? (String[]) o : null;

                if (uuids != null && mode == 0)
                    w.println(decryptString("") + "<0 0=\""
                              + className
                              + decryptString("") + "\" 1=\"" + uuids[0]
                              + decryptString("") + "\" 2=\"" + uuids[1]
                              + decryptString("") + "\" 3=\"" + uuids[2]
                              + decryptString("") + "\"/>");
            }

            // the closing part is repeated for as long as the mode flag is set
            do {
                w.println(decryptString("") + "</4>");
                w.println(decryptString("") + "<5>" + classTree.getClasspathString() + decryptString("") + "</5>");
                w.println(decryptString("") + "</0>");
                w.close();
                fos.close();

                statusField.setText(Messages.translate(Messages.SETTINGS_SAVED_TO, f.getCanonicalPath()));

                // A successful write enables auto-save, which from then on targets this same file.
                autoSaveItem.setEnabled(true);
            } while (mode != 0);
        } catch (IOException e) {
            statusField.setText(e + "");
        }
    }

    /**
     * Browse for and load settings to retrieve previous settings.
     */
    void loadSettingsDialog() {
        JFileChooser oFileDialog = new JFileChooser();
        oFileDialog.setDialogTitle(Messages.LOAD_SETTINGS_DIALOG_TITLE);
        oFileDialog.setCurrentDirectory(new File(settingsDir));
        oFileDialog.setSelectedFile(new File(settingsFileName));
        oFileDialog.setFileFilter(new ExtensionFileFilter(decryptString(""), decryptString("")));
        // On cancel, settingsDir, settingsFileName and the loaded state are all left unchanged.
        if (oFileDialog.showDialog(this, decryptString("")) == JFileChooser.APPROVE_OPTION) {
            settingsDir = oFileDialog.getCurrentDirectory().getAbsolutePath();
            settingsFileName = oFileDialog.getSelectedFile().getName();
            loadSettings(false);
            if (GenNetClassLoader.mode == 0)
                return;
        }
    }

    private void applySettings(XmlElement root) {
        // NameMappings pulls the nodes and tables out of the parsed XML tree; the classpath node
        // is the only one checked for null, so any other missing node throws and loadSettings
        // reports it.
        NameMappings mappings = new NameMappings(root);

        if (mappings.classPathNode != null)
            classTree.setClasspath(mappings.classPathNode.text);

        classTree.setClassesSelected(mappings.classNamesNode.text);

        // The attribute keys end in 0, 1 and 2, matching the name, UUID and output directory
        // attributes that writeSettingsFile writes.
        typeLibNameField.setText(mappings.typeLibNode.attributes.get(decryptString("") + 0) + "");
        outputDirField.setText(mappings.typeLibNode.attributes.get(decryptString("") + 2) + "");

        // A missing attribute gives null, and concatenating it with "" turns it into the text
        // "null", not a null reference.
        Main.typelibUuid = mappings.typeLibNode.attributes.get(decryptString("") + 1) + "";

        nameOverrides = mappings.nameOverrides;
        uuidMappings = mappings.uuidCache;

        // Loaded UUIDs go into ClassInfo's cache so that later analysis can look them up there.
        ClassInfo.setUuidCache(uuidMappings);

        autoSaveItem.setEnabled(true);
        // Auto-save is checked only when the node's text equals the string form of true that
        // writeSettingsFile writes.
        autoSaveItem.setSelected(mappings.autoSaveNode.text.equals(decryptString("") + true));
    }

    /**
     * Load settings from the settings file
     * 
     * @param silent Whether to suppress the error message on failure
     */
    void loadSettings(boolean silent) {
        SettingsData data = new SettingsData();

        String fileName = "";
        FileInputStream fis = null;
        // The label lets the XML branch jump past the serialized read and go straight to the
        // "loaded" status message.
        load: {
            try {
                File f = new File(settingsDir, settingsFileName);
                fileName = f.getPath();
                fis = new FileInputStream(f);

                // The format is chosen from the file name's suffix alone, not from the file's
                // contents.
                if (fileName.toLowerCase().endsWith(decryptString(""))) {
                    // A pushback buffer of 2 lets XmlElement read up to two characters ahead and
                    // push them back while parsing.
                    PushbackReader pr = new PushbackReader(new InputStreamReader(fis), 2);
                    XmlElement root = new XmlElement(pr);
                    pr.close();
                    applySettings(root);
                    if (GenNetClassLoader.mode == 0)
                        break load;
                }

                // The stream is restricted to the classes that make up a SettingsData, so any
                // other type in the file fails with an exception handled below.
                ObjectInputStream in = openSettingsStream(fis);
                data = (SettingsData)in.readObject();
                in.close();

                // load settings into the dialog box variables
                classTree.setClassesSelected(data.a);
                typeLibNameField.setText(data.b);
                outputDirField.setText(data.c);
                nameOverrides = data.d;
                uuidMappings = data.e;
                extraList = data.f;
                // Without a UUID table, both the cache and Main.typelibUuid keep their current
                // values.
                if (data.e != null) {
                    ClassInfo.setUuidCache(data.e);
                    Object o = data.e.get("");
                    if (o != null)
                        Main.typelibUuid = (String)o;
                }
                fis.close();
            } catch (Exception e) {
                // Any failure, including a missing file, bad XML, a missing node or a rejected
                // class, ends up here. The stream is closed, the success message is skipped, and
                // an error appears only when silent is false.
                if (!silent) // silent when loading the default settings at startup
                    statusField.setText(e + "");
                try {
                    if (fis != null)
                        fis.close();
                } catch (IOException e2) {
                }
                return;
            }
        }

        statusField.setText(Messages.translate(Messages.SETTINGS_LOADED_FROM, fileName));
    }

    /**
     * Opens an object stream that only resolves the classes making up a settings file.
     */
    private static ObjectInputStream openSettingsStream(InputStream in) throws IOException {
        // resolveClass is overridden so that each class named in the stream is checked against a
        // fixed list before it is resolved.
        return new ObjectInputStream(in) {
            protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName();
                // Array names are reduced to their element type: "[Ljava.lang.String;" becomes
                // "java.lang.String", which is allowed, and "[[I" becomes "I".
                boolean isArray = name.startsWith("[");
                while (name.startsWith("["))
                    name = name.substring(1);
                if (isArray) {
                    // A single character left after stripping is a primitive element type, so an
                    // array of any primitive is resolved directly.
                    if (name.length() == 1)
                        return super.resolveClass(desc);
                    if (name.startsWith("L") && name.endsWith(";"))
                        name = name.substring(1, name.length() - 1);
                }
                if (name.equals(SettingsData.class.getName())
                        || name.equals("java.lang.String")
                        || name.equals("java.lang.Object")
                        || name.equals("java.lang.Number")
                        || name.equals("java.lang.Integer")
                        || name.equals("java.lang.Long")
                        || name.equals("java.lang.Boolean")
                        || name.equals("java.util.Hashtable")
                        || name.equals("java.util.Vector"))
                    return super.resolveClass(desc);
                // A non-array name that is not on the list, including a bare primitive code such
                // as "I", is rejected here.
                throw new InvalidClassException(desc.getName(), "unexpected class in settings data");
            }
        };
    }

    // the next methods are just here to implement WindowListener
    public void windowOpened(WindowEvent e) {
    }

    // must override windowClosing to implement close action
    public void windowClosing(WindowEvent e) {
        // Saves silently to the last settings file when auto-save is enabled and checked, then
        // exits the process.
        if (autoSaveItem.isEnabled() && autoSaveItem.isSelected())
            saveSettings(false);
        System.exit(0);
    }

    public void windowClosed(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }

    /**
     * Verify that the class names and type library name are correct
     * 
     * @return <code>true</code> if validation passed
     */
    private boolean validateInputs() {
        String names = classTree.getSelectedClassesCommaSeparatedList();

        // The check runs on the trimmed name with everything from the first dot removed, so " my
        // lib.idl " becomes "my lib" and fails the whitespace check.
        String typeLibName = typeLibNameField.getText().trim();
        if (typeLibName.indexOf('.') != -1) {
            typeLibName = typeLibName.substring(0, typeLibName.indexOf('.'));
        }

        // An empty class selection is reported before any type library name check.
        if (names.length() == 0) {
            statusField.setText(decryptString(""));
            return false;
        }

        if (typeLibName.trim().length() == 0) {
            statusField.setText(Messages.TYPE_LIBRARY_NAME_NOT_SPECIFIED);
            return false;
        }

        // Only spaces and tabs count as whitespace here.
        if (typeLibName.indexOf(' ') != -1 || typeLibName.indexOf('\t') != -1) {
            statusField.setText(Messages.TYPE_LIBRARY_NAME_NO_WHITESPACE);
            return false;
        }

        return true;
    }

    /**
     * Listen for changes in the option checkboxes
     */
    public void itemStateChanged(ItemEvent e) {
        // Called on any change to either checkbox. Verbose output follows the verbose item, and
        // useEvents is set to true in every case; the auto-save state is instead read directly
        // from its item when it is needed.
        ClassInfo.verbose = verboseItem.getState();
        ClassInfo.useEvents = true;
    }

    private static String decryptString(String s) {
        // XORs each character with one of five key characters picked by i % 5, so the key repeats
        // every five characters. XOR undoes itself, so applying the method twice returns the
        // input.
        char[] c = s.toCharArray();
        for (int i = 0, z = c.length; i < z; i ++)
            c[i] ^= (i % 5 == 0) ? '8' : (i % 5 == 1) ? '=' : (i % 5 == 2) ? '8' : (i % 5 == 3) ? '-' : '\37';
        return new String(c);
    }
}
