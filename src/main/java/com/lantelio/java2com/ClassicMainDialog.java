/*
 * An AWT window collects a class list, an IDL file name and an output directory, then passes them
 * with the current name mappings to Main.writeTypeLibrary, which reports progress in a read-only
 * status field. The frame listens to its own buttons, checkboxes and window events, and
 * actionPerformed dispatches on the event source. Saving copies the fields into a SettingsData and
 * writes them as a numbered-tag XML file. Loading picks by file suffix between parsing XML through
 * XmlElement and NameMappings and reading a serialized SettingsData through a class-filtering
 * ObjectInputStream. The UUID cache and the type-library UUID live as static state in ClassInfo
 * and Main, so a load or save changes what later generation uses.
 */
package com.lantelio.java2com;

import com.lantelio.jintegra.Version;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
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

public class ClassicMainDialog extends Frame implements ActionListener, WindowListener, ItemListener {
    /**
     * Snapshot of the form, rebuilt on every save and filled by the serialized load path.
     */
    SettingsData settingsData = new SettingsData();
    /**
     * Together with settingsFileName, this names the settings file used by the constructor's
     * silent load, by the dialogs and by auto-save on exit.
     */
    String settingsDirectory = "";
    String settingsFileName = decryptString("");

    TextField classNameField;
    TextField idlFileNameField;
    TextField outputDirectoryField;

    /**
     * Starts as the same table object as the static defaultOptions, not a copy, so edits made
     * through the name editor also change defaultOptions until a load replaces this reference.
     */
    Hashtable typeMappings = defaultOptions;
    /**
     * Replaced on load and handed to ClassInfo.setUuidCache; saving reads the cache from ClassInfo
     * rather than from this field.
     */
    Hashtable uuidCache = new Hashtable();

    /**
     * Assigned only when a serialized settings file is loaded; nothing else here reads it.
     */
    Vector itemList = new Vector();

    Checkbox dumpAnalysisBox;
    Checkbox autoSaveSettingsBox;
    TextField statusField;
    Button browseOutputButton = new Button(decryptString(""));
    Button generateButton = new Button(Messages.GENERATE);
    Button aboutButton = new Button(Messages.ABOUT);
    Button closeButton = new Button(Messages.CLOSE);
    Button saveSettingsButton = new Button(Messages.SAVE_SETTINGS);
    Button loadSettingsButton = new Button(Messages.LOAD_SETTINGS);
    Button namesButton = new Button(Messages.NAMES);
    Button browseClassesButton = new Button(decryptString(""));

    /**
     * Static, so it is shared by every instance, and the constructor writes into it each time a
     * frame is built.
     */
    private static Hashtable defaultOptions = new Hashtable();

    /**
     * Builds the frame, puts the library version into its title and shows it; the constructor has
     * already tried a silent settings load.
     */
    public static void main(String[] args) {
        ClassicMainDialog dialog=new ClassicMainDialog();
        dialog.setTitle(Messages.translate(Messages.MAIN_DIALOG_TITLE, Version.getVersion()));
        dialog.setVisible(true);
      }

    public ClassicMainDialog() {
        // Fills the shared defaults before any layout; because typeMappings refers to this same
        // table, a new frame starts with these entries unless a settings load swaps the table out.
        defaultOptions.put(decryptString(""), "");
        defaultOptions.put(decryptString(""), "");
        defaultOptions.put(decryptString(""), "");
        defaultOptions.put(decryptString(""), "");
        defaultOptions.put(decryptString(""), "");
        defaultOptions.put(decryptString(""), "");
        defaultOptions.put(decryptString(""), "");
        defaultOptions.put(decryptString(""), "");
        defaultOptions.put(decryptString(""), "");
        defaultOptions.put(decryptString(""), "");
        defaultOptions.put(decryptString(""), "");
        defaultOptions.put(decryptString(""), "");
        defaultOptions.put(decryptString(""), "");
        defaultOptions.put(decryptString(""), "");
        defaultOptions.put(decryptString(""), "");
        defaultOptions.put(decryptString(""), "");
        defaultOptions.put(decryptString(""), "");
        defaultOptions.put(decryptString(""), "");
        defaultOptions.put(decryptString(""), "");
        defaultOptions.put(decryptString(""), "");
        defaultOptions.put(decryptString(""), decryptString(""));
        defaultOptions.put(decryptString(""), decryptString(""));
        defaultOptions.put(decryptString(""), decryptString(""));
        defaultOptions.put(decryptString(""), decryptString(""));
        defaultOptions.put(decryptString(""), decryptString(""));
        defaultOptions.put(decryptString(""), decryptString(""));

        GridBagLayout layout=new GridBagLayout();
        GridBagConstraints g=new GridBagConstraints();

        // One constraints object is reused for every panel, which is allowed because
        // setConstraints stores a copy. REMAINDER puts each panel on its own row, and fill BOTH
        // with weightx 1 lets the rows stretch to the window width.
        g.fill = GridBagConstraints.BOTH;
        g.gridwidth = GridBagConstraints.REMAINDER;
        g.weightx = 1;

        Container mainPanel = new Panel(layout);

        Container panel = new Panel(new BorderLayout());
        panel.add(new Label(Messages.JAVA_CLASSES_AND_INTERFACES), BorderLayout.WEST);
        classNameField = new TextField( 10);
        panel.add(classNameField);
        panel.add(browseClassesButton, BorderLayout.EAST);
        browseClassesButton.addActionListener(this);
        layout.setConstraints(panel, g);
        mainPanel.add(panel);

        panel = new Panel(new BorderLayout());
        panel.add(new Label(Messages.NAME_OF_GENERATED_IDL_FILE), BorderLayout.WEST);
        idlFileNameField = new TextField(5);
        panel.add(idlFileNameField);
        layout.setConstraints(panel, g);
        mainPanel.add(panel);

        panel = new Panel(new BorderLayout());
        panel.add(new Label(Messages.OUTPUT_DIRECTORY), BorderLayout.WEST);
        outputDirectoryField = new TextField("", 48);
        panel.add(outputDirectoryField);
        panel.add(browseOutputButton, BorderLayout.EAST);
        browseOutputButton.addActionListener(this);
        layout.setConstraints(panel, g);
        mainPanel.add(panel);

        panel = new Panel(new BorderLayout());
        dumpAnalysisBox = new Checkbox(Messages.DUMP_ANALYSIS);
        panel.add(dumpAnalysisBox, BorderLayout.WEST);
        dumpAnalysisBox.addItemListener(this);

        autoSaveSettingsBox = new Checkbox(Messages.AUTO_SAVE_SETTINGS_ON_EXIT);
        panel.add(autoSaveSettingsBox);
        autoSaveSettingsBox.addItemListener(this);
        // Auto-save stays disabled until a settings file has been written or an XML file applied,
        // so closing never writes to a location the user has not chosen.
        autoSaveSettingsBox.setEnabled(false);

        layout.setConstraints(panel, g);
        mainPanel.add(panel);

        Container buttonPanel = new Panel();
        generateButton.addActionListener(this);
        buttonPanel.add(generateButton);

        aboutButton.addActionListener(this);
        buttonPanel.add(aboutButton);

        closeButton.addActionListener(this);
        buttonPanel.add(closeButton);

        buttonPanel.add(saveSettingsButton);
        saveSettingsButton.addActionListener(this);

        loadSettingsButton.addActionListener(this);
        buttonPanel.add(loadSettingsButton);

        buttonPanel.add(namesButton);
        namesButton.addActionListener(this);

        GridBagLayout panelLayout = new GridBagLayout();
        Container bottomPanel = new Panel(panelLayout);
        panelLayout.setConstraints(buttonPanel, g);
        bottomPanel.add(buttonPanel);

        Container statusPanel = new Panel(new GridLayout(1, 1));
        statusField = new TextField("", 20);
        // Read-only because it is output only; the same field is passed to Main so analysis and
        // generation can report into it.
        statusField.setEditable(false);
        statusPanel.add(statusField);

        panelLayout.setConstraints(statusPanel, g);
        bottomPanel.add(statusPanel);

        GridBagLayout myLayout = new GridBagLayout();
        setLayout(myLayout);
        myLayout.setConstraints(mainPanel, g);
        myLayout.setConstraints(bottomPanel, g);

        this.add(mainPanel);
        this.add(bottomPanel);

        pack();

        this.addWindowListener(this);

        // Loads quietly: with true, a missing or unreadable default file leaves the status field
        // empty.
        loadSettings(true);
      }

    public void actionPerformed(ActionEvent e) {
        // This branch does not return, but the checks below compare against other sources, so
        // control falls through without acting.
        if (e.getSource() == generateButton) {
            if (validateInput() == false)
                return;
            try {
                Main.writeTypeLibrary(
                    outputDirectoryField.getText(),
                    classNameField.getText(),
                    idlFileNameField.getText(),
                    statusField,
                    typeMappings);
              } catch (Exception ex) {
                statusField.setText(ex + "");
                ex.printStackTrace();
              }
          }
        if (e.getSource() == closeButton) {
            // Auto-save runs only when the box is both enabled and ticked, the same rule
            // windowClosing applies.
            if (autoSaveSettingsBox.isEnabled()
                && autoSaveSettingsBox.getState() == true) {
                saveSettings(false);
              }
            System.exit(0);
          }
        if (e.getSource() == browseOutputButton) {
            // A SAVE-mode file dialog is used to choose a directory; only getDirectory is read
            // back, and cancelling leaves the field as it was.
            FileDialog dlg = new FileDialog(this,
                Messages.OUTPUT_DIRECTORY_DIALOG_TITLE, FileDialog.SAVE);
            dlg.setDirectory(outputDirectoryField.getText());
            dlg.setFile(decryptString(""));
            dlg.show();
            if (dlg.getDirectory() != null)
                outputDirectoryField.setText(dlg.getDirectory());
            return;
          }
        if (e.getSource() == saveSettingsButton) {
            saveSettingsWithDialog();
            return;
          }
        if (e.getSource() == loadSettingsButton) {
            loadSettingsWithDialog();
            return;
          }
        if (e.getSource() == namesButton) {
            showClassNames();
            return;
          }
        if (e.getSource() == browseClassesButton) {
            editClassList();
            return;
          }
        if (e.getSource() == aboutButton) {
            showAbout();
            return;
          }
      }

    private void showClassNames() {
        try {
            // Analyses the listed classes into a fresh table and opens the name editor on it
            // together with the live typeMappings, so renames made there are used by the next
            // generation and the next save.
            Hashtable classes =
                Main.analyzeClasses(classNameField.getText(),
                    statusField,
                    "",
                    new Hashtable());
            new NameEditorDialog(this, classes, typeMappings).setVisible(true);
            statusField.setText("");
          } catch (Exception ex) {
            statusField.setText(ex + "");
          }
      }

    private void editClassList() {
        try {
            // The editor receives a buffer holding the current list, and the field is refilled
            // from that buffer after setVisible returns, so the edited text must be left in the
            // buffer.
            StringBuffer currentClassList =
                new StringBuffer(classNameField.getText());
            new ClassListEditorDialog(this, currentClassList).setVisible(true);
            classNameField.setText(currentClassList + "");
            statusField.setText("");
          } catch (Exception ex) {
            ex.printStackTrace();
            statusField.setText(ex + "");
          }
      }

    private void showAbout() {
        AboutDialog dlg = new AboutDialog(this);
        dlg.setVisible(true);
      }

    private void saveSettingsWithDialog() {
        saveSettings(true);
      }

    /**
     * isOutermost is true for the Save button and false for auto-save on exit. Only the Save path
     * reruns the class analysis, discarding any error, before ClassInfo's UUID cache is read, and
     * only it asks for a location. Auto-save writes straight to the last used directory and file
     * name.
     */
    private void saveSettings(boolean isOutermost) {
        if (isOutermost)
            try {
                Main.analyzeClasses(classNameField.getText(),
                    statusField,
                    "",
                    new Hashtable());
              } catch (Throwable t) {
              }
        settingsData = new SettingsData();
        settingsData.classNames = classNameField.getText();
        settingsData.idlFileName = idlFileNameField.getText();
        settingsData.outputDirectory = outputDirectoryField.getText();
        settingsData.typeMappings = typeMappings;
        settingsData.uuidCache = ClassInfo.getUuidCache();
        // Files the type-library UUID in the cache under the key shown, which the serialized
        // loader looks up again to restore Main.typelibUuid.
        settingsData.uuidCache.put("", Main.typelibUuid);
        if (isOutermost) {
            FileDialog dlg = new FileDialog(this,
                Messages.SAVE_SETTINGS_DIALOG_TITLE, FileDialog.SAVE);
            dlg.setDirectory(settingsDirectory);
            dlg.setFile(settingsFileName);
            dlg.show();
            // A cancelled dialog returns before the remembered location changes and before
            // anything is written, so settingsData keeps the new snapshot but no file is touched.
            if (dlg.getFile() == null)
                return;
            settingsDirectory = dlg.getDirectory();
            settingsFileName = dlg.getFile();
            writeSettingsFile();
          } else
            writeSettingsFile();
      }

    private void writeSettingsFile() {
        try {
            // The XML is written line by line in a fixed order: root, class names as text, a
            // type-library element whose attributes 0, 1 and 2 hold the IDL name, the UUID and the
            // output directory, then the auto-save flag, the type mappings and the UUID entries.
            // applySettings reads them back by the same indices.
            File f = new File(settingsDirectory, settingsFileName);
            FileOutputStream stream = new FileOutputStream(f);
            PrintWriter writer = new PrintWriter(stream);

            writer.println(decryptString(""));

            writer.println(decryptString("") + "<0>");

            writer.println(
                decryptString(
                    "") + "<0>" + settingsData.classNames + decryptString("") + "</0>");

            writer.println(
                decryptString(
                    "") + "<1 0=\"" + settingsData.idlFileName
                    + decryptString(
                        "") + "\" 1=\"" + Main.typelibUuid

                    + decryptString(
                        "") + "\" 2=\"" + settingsData.outputDirectory + decryptString("") + "\"/>");

            writer.println(
                decryptString(
                    "") + "<2>" + (autoSaveSettingsBox.isEnabled()
                    && autoSaveSettingsBox.getState() == true)
                    + decryptString("") + "</2>");

            writer.println(decryptString("") + "<3>");

            // A null table is written as an empty list, so a load that brought no mappings still
            // produces a well-formed section.
            if (settingsData.typeMappings == null)
                settingsData.typeMappings = new Hashtable();

            for (
                Enumeration e = settingsData.typeMappings.keys();
                    e.hasMoreElements();
                    ) {
                String key =  e.nextElement() + "";
                String value = settingsData.typeMappings.get(key) + "";
                // Only a leading '<' is turned into an entity-style reference, so a key such as
                // "<x" does not open a tag in the output. Characters later in the key and in the
                // value are written as they are.
                if (key.startsWith("<"))
                    key = "&" + decryptString(
                        "") + ";" + key.substring(1);
                writer.println(decryptString(
                    "") + "<0 0=\"" + key + decryptString(
                    "") + "\" 1=\"" + value + decryptString("") + "\"/>");
              }

            writer.println(decryptString("") + "</3>");

            writer.println(decryptString("") + "<4>");

            if (settingsData.uuidCache == null)
                settingsData.uuidCache = new Hashtable();

            for (
                Enumeration e = settingsData.uuidCache.keys();
                    e.hasMoreElements();
                    ) {
                String key =  e.nextElement() + "";
                Object value = settingsData.uuidCache.get(key);
                // Runs at most once because of the break, so it acts as a type test: only String[]
                // values are written, as the key plus the first three array elements. Entries of
                // any other type are skipped.
                for (; value instanceof String[];) {
                    String[] data = (String[]) value;
                    writer.println(
                        decryptString("") + "<0 0=\""
                            + key + decryptString(
                            "") + "\" 1=\"" + data[0] + decryptString("") + "\" 2=\"" + data[1] + decryptString("") + "\" 3=\"" + data[2] + decryptString("") + "\"/>" );

                    break;
                  }
              }

            writer.println(decryptString("") + "</4>");

            writer.println(decryptString("") + "</0>");

            // The writer is closed before the stream so its buffered text is flushed to the file.
            writer.close();
            stream.close();

            statusField.setText(
                Messages.translate(Messages.SETTINGS_SAVED_TO,
                    f.getCanonicalPath()));

            // A successful write makes auto-save available, letting later exits reuse this
            // location.
            autoSaveSettingsBox.setEnabled(true);
          } catch (IOException ex) {
            statusField.setText(ex + "");
          }
      }
    /**
     * Updates the remembered location before loading, so a later save or auto-save goes to the
     * file just chosen, even if reading it fails.
     */
    void loadSettingsWithDialog() {
        FileDialog dlg =
            new FileDialog(this, Messages.LOAD_SETTINGS_DIALOG_TITLE, FileDialog.LOAD);
        dlg.setDirectory(settingsDirectory);
        dlg.setFile(settingsFileName);
        dlg.show();
        if (dlg.getFile() == null)
            return;
        settingsDirectory = dlg.getDirectory();
        settingsFileName = dlg.getFile();
        loadSettings(false);
      }

    /**
     * NameMappings splits the parsed tree into named nodes. Fields are restored from the
     * class-name text and the type-library attributes, and the mappings and UUID cache are swapped
     * in, with the cache also pushed into ClassInfo. The auto-save box is ticked only when its
     * text equals the string form of true.
     */
    private void applySettings(XmlElement root) {
        NameMappings data = new NameMappings(root);
        classNameField.setText(data.classNamesNode.text);
        idlFileNameField.setText(data.typeLibNode.attributes.get(decryptString("") + 0) + "");
        outputDirectoryField.setText(
            data.typeLibNode.attributes.get(decryptString("") + 2) + ""
            );
        Main.typelibUuid =
            data.typeLibNode.attributes.get(decryptString("") + 1) + "";

        typeMappings = data.nameOverrides;
        uuidCache = data.uuidCache;

        ClassInfo.setUuidCache(uuidCache);

        autoSaveSettingsBox.setEnabled(true);
        autoSaveSettingsBox.setState(data.autoSaveNode.text.equals(decryptString("") + true));
      }

    /**
     * isDefaultToLoad is true only for the constructor's call and keeps failures silent. Any
     * exception returns early, so "loaded from" appears only after a complete load.
     */
    void loadSettings(boolean isDefaultToLoad) {
        String name = "";
        SettingsData data = new SettingsData();
        FileInputStream stream = null;
        try {
            File f = new File(settingsDirectory, settingsFileName);
            name = f.getPath();
            stream = new FileInputStream(f);
            // The lower-cased file name decides the format: a name with the matching suffix is
            // parsed as XML, and anything else is read as a serialized SettingsData.
            if (name.toLowerCase().endsWith(decryptString(""))) {
                // The two-character pushback is there for XmlElement's parser. Closing the reader
                // also closes the underlying stream.
                PushbackReader r =
                    new PushbackReader(
                        new InputStreamReader(
                            stream),
                        2);
                XmlElement root = new XmlElement(r);
                r.close();
                applySettings(root);
              } else {
                ObjectInputStream objStream = openSettingsStream(stream);
                data = (SettingsData) objStream.readObject();
                objStream.close();
                classNameField.setText(data.classNames);
                idlFileNameField.setText(data.idlFileName);
                outputDirectoryField.setText(data.outputDirectory);
                typeMappings = data.typeMappings;
                uuidCache = data.uuidCache;
                // Unlike the XML path, this path does not enable the auto-save box, so auto-save
                // stays off until a save succeeds or an XML file is applied.
                itemList = data.itemList;
                if (data.uuidCache != null) {
                    ClassInfo.setUuidCache(data.uuidCache);
                    Object uuid = data.uuidCache.get("");
                    if (uuid != null)
                        Main.typelibUuid = (String) uuid;
                  }
                stream.close();
              }
          } catch (Exception ex) {
            if (!isDefaultToLoad)
                statusField.setText(ex + "");
            try {
                if (stream != null)
                    stream.close();
              } catch (IOException ex2) {
              }
            return;
          }
        statusField.setText(Messages.translate(Messages.SETTINGS_LOADED_FROM, name));
      }

    /**
     * Every class named in the stream is checked before it is resolved. Array names are reduced to
     * their element type: "[Ljava.lang.String;" has one '[' and becomes "java.lang.String", and
     * "[I" leaves the one-letter primitive code "I". A class is accepted if it is a primitive
     * array, comes from java.lang or java.util, or shares SettingsData's package. Anything else
     * raises InvalidClassException, which loadSettings catches like any other failure.
     */
    private static ObjectInputStream openSettingsStream(InputStream in) throws IOException {
        return new ObjectInputStream(in) {
            protected Class resolveClass(ObjectStreamClass desc)
                throws IOException, ClassNotFoundException {
                String n = desc.getName();
                int i = 0;
                while (i < n.length() && n.charAt(i) == '[')
                    i++;
                String base = n.substring(i);
                if (i > 0 && base.startsWith("L") && base.endsWith(";"))
                    base = base.substring(1, base.length() - 1);
                String own = SettingsData.class.getName();
                // Keeps the trailing dot, so "com.a.SettingsData" gives "com.a.", which does not
                // match a name like "com.ab.X". A class in the default package gives an empty
                // prefix, and the length check then refuses to use it.
                String ownPackage = own.substring(0, own.lastIndexOf('.') + 1);
                boolean allowed = (i > 0 && base.length() == 1)
                    || base.startsWith("java.lang.")
                    || base.startsWith("java.util.")
                    || (ownPackage.length() > 0 && base.startsWith(ownPackage));
                if (!allowed)
                    throw new InvalidClassException(n, "Unexpected class in settings file");
                return super.resolveClass(desc);
              }
          };
      }

    public void windowOpened(WindowEvent e) {
      }

    /**
     * Closing the window follows the same auto-save rule as the Close button and then ends the
     * JVM.
     */
    public void windowClosing(WindowEvent e) {
        if (autoSaveSettingsBox.isEnabled()
            && autoSaveSettingsBox.getState() == true)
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
     * Inputs are trimmed before checking, so surrounding spaces are accepted. An empty class list
     * is checked first, then an empty IDL name, then inner whitespace; "my lib", for example, is
     * rejected.
     */
    private boolean validateInput() {
        String classes = classNameField.getText().trim();
        String idlFile = idlFileNameField.getText().trim();
        if (classes.length() == 0) {
            statusField.setText(decryptString(""));
            return false;
          }
        if (idlFile.trim().length() == 0) {
            statusField.setText(Messages.TYPE_LIBRARY_NAME_NOT_SPECIFIED);
            return false;
          }
        if (idlFile.indexOf(' ') != -1 || idlFile.indexOf('\t') != -1) {
            statusField.setText(Messages.TYPE_LIBRARY_NAME_NO_WHITESPACE);
            return false;
          }
        return true;
      }

    public void itemStateChanged(ItemEvent e) {
        // Either checkbox changing copies the dump box state into ClassInfo's static verbose flag
        // and turns events on, whichever box was clicked.
        ClassInfo.verbose = dumpAnalysisBox.getState();
        ClassInfo.useEvents = true;
      }

    // Decodes an obfuscated string literal with a rotating XOR key.
    private static String decryptString(String s) {
        // Each character is XORed with a character of a five-character key chosen by index mod 5.
        // Applying the method twice gives back the input, and an empty input yields an empty
        // string.
        char[] chs=s.toCharArray();
        for (int i=0, max=chs.length; i<max; i++) {
            chs[i] ^= (char)("E\002&Nu".charAt(i % 5));
          }
        return new String(chs);
      }
  }
