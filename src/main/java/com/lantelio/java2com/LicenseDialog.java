/*
 * Lets a user enter company, contact e-mail and a 32-digit hex license code in an AWT window,
 * checks the code against a Digest of the company and e-mail, and writes license lines to a
 * PrintStream. showDialog builds the window once through buildDialog, and every text edit re-runs
 * isLicenseValid to enable or disable Save. Save serializes only company, email and code, and Load
 * reads them back into the fields. writeLicense re-validates first, because a passing
 * isLicenseValid is what fills licenseBytes, which the second Digest needs.
 */
package com.lantelio.java2com;

import java.awt.Button;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.Serializable;

/**
 * Registered as the listener for its own buttons and text fields, so one instance holds both the
 * saved license values and the window.
 */
class LicenseDialog implements Serializable, ActionListener, TextListener {

  //should be saved to file
  String company = ""; //$NON-NLS-1$
  /**
   * The three non-transient strings are the only state written by Save; they also seed the text
   * fields when the window is built.
   */
  String email = ""; //$NON-NLS-1$
  String code = ""; //$NON-NLS-1$

  //not serialized
  transient String directory;
  transient String fileName;
  transient Button loadButton;
  transient Button saveButton;
  transient Button closeButton;
  transient Frame frame;

  transient TextField emailField;
  transient TextField companyField;
  transient TextField codeField;

  /**
   * Holds the 16 digest bytes after a successful isLicenseValid; writeLicense feeds them into its
   * own digest and prints them.
   */
  transient byte licenseBytes[];
  
  public void textValueChanged(TextEvent e) {
    saveButton.setEnabled(isLicenseValid());
  }

  /**
   * Builds the window if needed and reads the trimmed field text, so it works even before
   * showDialog has been called.
   */
  boolean isLicenseValid() {
    int flag = GenNetClassLoader.flag;
    buildDialog();
    String company = companyField.getText().trim();
    String email = emailField.getText().trim();
    String code = codeField.getText().trim();
      
    if (company.length() != 0 && email.length() != 0 && code.length() == 
            32) {
                
      // The hashed string interleaves decoded pieces with company and e-mail, and its last five
      // bytes are then overwritten, so the string needs at least five bytes.
      String md5Str = new StringBuffer()
                          .append(decode(""))
                          .append(company)
                          .append(decode(""))
                          .append(email)
                          .append(decode(""))
                          .toString();
                      byte md5Bytes[] = md5Str.getBytes();
                      md5Bytes[md5Bytes.length - 4] = (byte)'e';
                      md5Bytes[md5Bytes.length - 2] = (byte)'u';
                      md5Bytes[md5Bytes.length - 5] = (byte)'x';
                      md5Bytes[md5Bytes.length - 3] = (byte)'n';
                      md5Bytes[md5Bytes.length - 1] = (byte)'!';
                      Digest md5 = new Digest();
                      md5.init();
                      md5.update(md5Bytes, md5Bytes.length);
                      byte digest[] = md5.digest();

      // the code holds the 16 digest bytes as 32 hex digits
      int i=0;
      // When GenNetClassLoader.flag is 0, the loop compares hex pair i of the code with digest
      // byte i for i from 0 to 15. It returns false on the first mismatch, and after all 16 match
      // it stores the trimmed values and the digest.
      boolean bl = flag == 0;
          
      while(true) {
        byte b;
        if (bl) {
          if (i < 16) {
            bl = false;
            continue;
          }
          this.company = company;
          this.email = email;
          this.code = code;
          licenseBytes = digest;
          b = 1;
          if (flag == 0)
            return true;
        } else {
          // Parses two hex digits and narrows them to a signed byte, so "ff" gives 255 and then
          // -1, matching how the digest byte is stored. Non-hex characters throw
          // NumberFormatException, which is not caught here.
          b = Integer.valueOf(code.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        byte b1 = b;
        if (digest[i] != b1) {
          return false;
        } 
        i++;
        bl = true;
      }
    }
    return false;
  }

  public void actionPerformed(ActionEvent e) {
    int flag = GenNetClassLoader.flag;

    // Close only hides the frame; the fields and their values stay in place for the next
    // showDialog.
    if (e.getSource() == closeButton) {
      frame.setVisible(false);

      if (flag == 0)
        return;
    } 

    if (e.getSource() == saveButton) {

      FileDialog dlg = new FileDialog(frame,
          Messages.SAVE_LICENSE_DIALOG_TITLE,
          FileDialog.SAVE);
      dlg.setDirectory(directory);
      dlg.setFile(fileName);
      dlg.show();
      // A null file name means the user cancelled the dialog. The chosen directory and name are
      // kept as the defaults for the next Save or Load.
      if (dlg.getFile() == null)
        return;
      directory = dlg.getDirectory();
      fileName = dlg.getFile();

      try {
        File file = new File(dlg.getDirectory(), dlg.getFile());
        ObjectOutputStream os = new ObjectOutputStream(
            new FileOutputStream(file));
        // Writes this object; the transient AWT parts and licenseBytes are skipped, so the file
        // holds just the three strings.
        os.writeObject(this);
        os.close();
        return;
      } catch (IOException e1) {
        if (flag == 0)
          return;
      }
    }

    if (e.getSource() == loadButton) {

      FileDialog dlg = new FileDialog(frame,
          Messages.LOAD_LICENSE_DIALOG_TITLE,
          FileDialog.LOAD);
      dlg.setDirectory(directory);
      dlg.setFile(fileName);
      dlg.show();
      if (dlg.getFile() == null)
        return;
      directory = dlg.getDirectory();
      fileName = dlg.getFile();
      try {
        File file = new File(directory, fileName);
        ObjectInputStream os = new ObjectInputStream(
            new FileInputStream(file)) {
          // Rejects any class descriptor whose name is not LicenseDialog, so the stream can yield
          // only this type.
          protected Class resolveClass(ObjectStreamClass desc)
              throws IOException, ClassNotFoundException {
            if (!LicenseDialog.class.getName().equals(desc.getName())) {
              throw new InvalidClassException(desc.getName());
            }
            return super.resolveClass(desc);
          }
        };
        // Only the values are copied from the loaded object, and the existing window stays in use.
        // Any read or cast failure is swallowed, leaving the fields unchanged.
        LicenseDialog dialog = (LicenseDialog)os.readObject();
        os.close();
        company = dialog.company;
        email = dialog.email;
        code = dialog.code;
        companyField.setText(company);
        emailField.setText(dialog.email);
        codeField.setText(dialog.code);
      } catch (Exception ex) {
      }
    }
  }
  
  /**
   * Prints license lines for classPath; exceptions go to the stack trace rather than to the
   * caller.
   */
  void writeLicense(PrintStream out, String classPath) throws IOException {
    int flag = GenNetClassLoader.flag;

    try {
      // If license invalid, write fixed lines instead
      if (!isLicenseValid()) {
        // An invalid license gets three fixed decoded lines in place of the company and digest
        // output.
        out.println(decode(""));
        out.println(decode(""));
        out.println(decode(""));
        if (flag == 0)
          return;
      }

      out.println(new StringBuffer().append(decode("")).append(company).append(decode("")).toString());

      ByteArrayOutputStream baos = new ByteArrayOutputStream();

      String text = new StringBuffer().append(decode("")) //$NON-NLS-1$
          .append(company).append(decode("")) //$NON-NLS-1$
          .append(classPath).append(decode("")) //$NON-NLS-1$
          .toString();
      // Replacing the first byte with 0x07 changes the hash input and needs the text to be
      // non-empty. The digest then covers this seed followed by the 16 stored license bytes.
      byte seed[] = text.getBytes();
      seed[0] = 0x07;

      Digest md5 = new Digest();
      md5.init();
      md5.update(seed, seed.length);
      md5.update(licenseBytes, 16);
      byte digest[] = md5.digest();

      out.print(decode("")); //$NON-NLS-1$
        
      int i=0;
      boolean bl = flag == 0;
      // Prints each digest byte as a signed decimal followed by a decoded separator, so a byte
      // 0xF0 prints as -16. Then, when the flag is 0, it prints the stored license bytes the same
      // way.
      while(true) {
        if (bl) {
          if (i < digest.length) {
            bl = false;
            continue;
          }
          out.println(decode(""));
          out.print(decode("")); //$NON-NLS-1$
          
          if (flag == 0) {
            for (int j = 0; j < licenseBytes.length; j++) {
              out.print(new StringBuffer().append(licenseBytes[j]).append(decode("")).toString());
            }
            out.println(decode("")); //$NON-NLS-1$
            return;
          }
        } else {
          out.print(new StringBuffer().append(digest[i]).append(decode("")).toString());
        }
        i++;
        bl = true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  void buildDialog() {
    // A non-null loadButton means the window already exists, so repeated calls add no second set
    // of components or listeners.
    if (loadButton != null) {
      return;
    }
    loadButton = new Button(Messages.LOAD);
    saveButton = new Button(Messages.SAVE);
    closeButton = new Button(Messages.CLOSE);
    frame = new Frame(Messages.LICENSE_INFORMATION);

    emailField = new TextField(email, 40);
    companyField = new TextField(company, 40);
    codeField = new TextField(code, 40);

    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints grab = new GridBagConstraints();

    // Each field and the button panel fill the rest of their row and take the extra width; each
    // label keeps the default constraints.
    grab.fill = GridBagConstraints.BOTH;
    grab.gridwidth = GridBagConstraints.REMAINDER;
    grab.weightx = 1.0;

    frame.setLayout(gridbag);
    frame.add(new Label(Messages.COMPANY));
    frame.add(companyField);
    gridbag.setConstraints(companyField, grab);

    frame.add(new Label(Messages.CONTACT_EMAIL));
    frame.add(emailField);
    gridbag.setConstraints(emailField, grab);

    frame.add(new Label(Messages.LICENSE_CODE));
    frame.add(codeField);
    gridbag.setConstraints(codeField, grab);

    Panel panel = new Panel();
    panel.add(loadButton, decode("")); //$NON-NLS-1$
    panel.add(saveButton, decode("")); //$NON-NLS-1$
    panel.add(closeButton, decode("")); //$NON-NLS-1$

    frame.add(panel);
    gridbag.setConstraints(panel, grab);
    frame.pack();

    loadButton.addActionListener(this);
    saveButton.addActionListener(this);
    closeButton.addActionListener(this);
    emailField.addTextListener(this);
    companyField.addTextListener(this);
    codeField.addTextListener(this);
  }
  
  void showDialog() {
    buildDialog();
    // Sets Save's state from the current values before showing, because no text event has fired
    // yet for fields filled from loaded data.
    saveButton.setEnabled(isLicenseValid());
    frame.setVisible(true);
  }

  
  /**
   * XORs each character with one of five keys chosen by position modulo 5, so index 7 uses the key
   * for case 2. Running it twice restores the input.
   */
  private static String decode(String src) {
      char [] buf = src.toCharArray();
      int length = buf.length;
      for (int i=0; i<length; i++) {
          int k = 0;
          switch (i%5) {
          case 0: k = 0x1f; break;
          case 1: k = 0x1a; break;
          case 2: k = 0x70; break;
          case 3: k = 0x03; break;
          default: k = 0x1c; break;
          }
           buf[i] = (char)(buf[i] ^ k);
      }
      return new String(buf);
  }  
}
