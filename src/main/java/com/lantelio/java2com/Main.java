/*
 * Entry point of a tool that loads Java classes, builds a ClassInfo for each one, and writes two
 * text files plus per-class wrapper files into an output directory. With no arguments it opens
 * MainDialog. With exactly one argument it either opens ClassicMainDialog or reads a settings
 * file, and any other argument count prints the usage text. The settings path sets the class path,
 * uuid cache and typelibUuid, then calls writeTypeLibrary. writeTypeLibrary calls analyzeClasses,
 * which rebuilds the shared static classesToAnalyze queue and the classesAnalyzed table. It then
 * sorts the results by class name and writes every output in that order.
 */
package com.lantelio.java2com;

import com.lantelio.jintegra.Uuid;
import com.lantelio.jintegra.Version;

import java.awt.TextField;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PushbackReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class Main {

  private static final String EMPTY = decryptString("");
  /**
   * Formatted once at class load, so the version text is fixed for the life of the process.
   */
  private static final String usageMessage = Messages.translate(Messages.MAIN_HELP_MESSAGE, Version.getVersion());

  /**
   * Maps each analyzed Class to its ClassInfo; analyzeClasses replaces it on every run, so earlier
   * results are dropped.
   */
  public static Hashtable classesAnalyzed;

  /**
   * First-in, first-out work list of classes still to analyze; analyzeClasses recreates it and
   * drains it until it is empty.
   */
  public static Vector classesToAnalyze;

  /**
   * Defaults to a fresh random uuid, taken as a string through toString; main replaces it with the
   * value from the settings file.
   */
  public static String typelibUuid = new Uuid() + "";

  /**
   * The set of classes to treat as "structures".
   */
  public static Vector structClasses = new Vector();

  //
  // Read a optional list of structure classes from the java vm system property.
  // This takes a semi colon separated string of class names.
  //
  static {
    // If the property value has been passed to the vm...
    try {
      // The system property holds semicolon-separated class names; if it is absent, structClasses
      // stays empty.
      String classList = System.getProperty(decryptString(""));
      if (classList != null) {
        // Extract the names of the classes (separated by ;'s).
        String toProcess = new String(classList);
        int index = toProcess.indexOf(';');
        // This condition is always true, so the loop ends only through the break statements in the
        // last-segment branch.
        while ((index != -1) || (index == -1)) {
          // No separator is left, so toProcess is the final name; whether it loads or not, the
          // loop stops here.
          if (index == -1) {
            try {
              Class c = GenNetClassLoader.getClassForName(toProcess);
              structClasses.addElement(c);
              break;
            }
            catch (ClassNotFoundException cnfex) {
              // There can be no more.
              break;
            }
          }
          else {
            // For "a.B;c.D", the first pass takes "a.B", and toProcess becomes "c.D" on the line
            // further down.
            String clsName = toProcess.substring(0, index);
            try {
              // Names that fail to load are skipped and do not stop the scan of the remaining
              // names.
              Class c = GenNetClassLoader.getClassForName(clsName);
              structClasses.addElement(c);
            }
            catch (ClassNotFoundException cnfex) {
              // Just ignore.
            }
            toProcess = toProcess.substring(index + 1);
            index = toProcess.indexOf(';');
          }
        }
      }
    }
    catch (Exception ex) {
      // Will just not include the list of additional structures.
    }
  }

  //
  // When this property is set, the name mappings of all analyzed
  // classes are saved.
  //
  public static boolean mapAll = (System.getProperties().getProperty(decryptString("")) != null);

  /**
   * Exits the JVM with status 0 after the settings-file path, including after a missing file, an
   * empty class list or a caught exception; the dialog and usage paths just return.
   */
  public static void main(String[] args) throws java.lang.ClassNotFoundException, java.io.IOException {

    if (args.length == 0) {
      MainDialog.main(args);
      return;
    }
    else if (args.length != 1) {
      System.out.println(usageMessage);
      return;
    }
    else {
      // An argument that matches this literal is a switch for the classic dialog, not a settings
      // file path.
      if (args[0].equals(decryptString(""))) {
        ClassicMainDialog.main(args);
        return;
      }
    }

    try {
      // Access settings file.
      File file = new File(args[0]);
      if (file.exists() == false) {
        System.err.println(Messages.SETTINGS_FILE_NOT_EXIST);
        System.exit(0);
      }

      String path = file.getPath();
      // The stream is opened before the extension check, so a wrong extension closes it and
      // returns quietly without calling System.exit.
      FileInputStream fis = new FileInputStream(file);
      if (!path.toLowerCase().endsWith(decryptString(""))) {
        fis.close();
        return;
      }

      SettingsParser parser = null;

      PushbackReader input;
      // A pushback buffer of two characters lets SettingsParser look ahead by up to two
      // characters.
      input = new PushbackReader(new InputStreamReader(fis), 2);

      parser = new SettingsParser(input);
      // The reader is closed right after the parser is built; Settings is then created from the
      // parser alone.
      input.close();

      Settings settings;
      settings = new Settings(parser);

      // An empty class list is treated as a corrupted settings file, and the program exits before
      // any output is written.
      if (settings.classNames.value.length() == 0) {
        System.err.println(Messages.SETTINGS_FILE_NOT_EXIST_OR_CORRUPTED);
        System.exit(0);
      }
      // The uuid of the type library.
      typelibUuid = settings.typeLib.properties.get(decryptString("") + 1) + "";

      // Set the (extra) classpath for the class loader.
      if (settings.classPath != null) {
        Vector classPath = new Vector();
        // StringTokenizer treats every character of the delimiter string as a separator and skips
        // empty tokens, so doubled separators add no blank entries.
        StringTokenizer st = new StringTokenizer(settings.classPath.value, EMPTY + File.pathSeparator);
        while (st.hasMoreTokens()) {
          String pathEntry = st.nextToken();
          classPath.add(pathEntry);
        }
        // This causes the classloader to be created.
        GenNetClassLoader.createClassLoader((String[]) classPath.toArray(new String[0]));
      }
      // Set the uuid cache.
      ClassInfo.setUuidCache(settings.uuidCache);
      // Write the tlb file.
      writeTypeLibrary(settings.typeLib.properties.get(decryptString("") + 2) + "",
          settings.classNames.value, settings.typeLib.properties.get(decryptString("") + 0) + "",
          null, settings.nameOverrides);
    }
    catch (Exception ex) {
      System.out.println(ex);
      ex.printStackTrace();
    }
    System.exit(0);
  }

  /**
   * Analyzes the classes of the current directory (when classNames is empty),
   * of an archive, or of a list of class names.
   *
   * @return the analyzed classes mapped to their class info objects
   */
  static Hashtable analyzeClasses(String classNames, TextField progress, String typeLibName,
      Hashtable nameOverrides) throws java.lang.ClassNotFoundException, java.io.IOException {

    // Name overrides must be in place before any class is queued or analyzed.
    ClassInfo.setNameOverrides(nameOverrides);

    classesToAnalyze = new Vector();
    classesAnalyzed = new Hashtable();

    boolean hasFiles = false;

    // A blank or whitespace-only list means "take every top-level .class file in the directory
    // given by EMPTY"; subdirectories are not searched.
    if (classNames.trim().equals(EMPTY)) {
      // Empty string -- just include everything!
      File f = new File(EMPTY).getAbsoluteFile();
      String[] files = f.list();

      // File.list returns null when the path is not a readable directory; hasFiles keeps the loop
      // from running in that case.
      if (files != null) {
        hasFiles = true;
      }

      for (int i = 0; (hasFiles && i < files.length); ++i)
        if (files[i].endsWith(".class")) {
          Class c = GenNetClassLoader
            .getClassForName(files[i].substring(0, files[i].length() - ".class".length()));
          ClassInfo.queueTypeForAnalysis(c);
        }

    }
    else {
      // The archive branch runs only when the name has the expected suffix and is an existing
      // regular file; otherwise the text is treated as a list of class names.
      if (classNames.trim().endsWith(decryptString("")) && new File(classNames.trim()).isFile()) {
        // Get the names of the stored classes.
        ZipFile zip = new ZipFile(classNames);
        Enumeration e = zip.entries();
        while (e.hasMoreElements()) {
          ZipEntry entry = (ZipEntry) e.nextElement();
          if (!entry.isDirectory()) {
            // An entry such as "com/x/Foo.class" becomes "com.x.Foo" once the suffix is removed
            // below.
            String entryName = entry.getName().replace('/', '.');
            if (entryName.endsWith(".class")) {
              Class c = GenNetClassLoader
                .getClassForName(entryName.substring(0, entryName.length() - ".class".length()));
              ClassInfo.queueTypeForAnalysis(c);
            }
          }
        }
        zip.close();
      }
      else {
        // Just a list of class names -- assume they're all on the path.
        StringTokenizer st = new StringTokenizer(classNames, decryptString("") + ",");
        while (st.hasMoreTokens()) {
          String s = st.nextToken();
          Class c = GenNetClassLoader.getClassForName(s);
          ClassInfo.queueTypeForAnalysis(c);
        }

      }

    }

    // Classes are taken from the front, so any class queued during another class's analysis is
    // analyzed in turn before the method returns.
    while ((classesToAnalyze.size() != 0)) {
      Class rClass = (Class) classesToAnalyze.firstElement();
      classesToAnalyze.removeElementAt(0);
      if (progress != null) {
        progress.setText(Messages.translate(Messages.ANALYZING_CLASS, rClass));
      }
      else {
        System.out.println(Messages.translate(Messages.ANALYZING_CLASS, rClass));
      }

      try {
        // A class queued twice is analyzed twice, and the later ClassInfo replaces the earlier
        // one.
        classesAnalyzed.put(rClass, new ClassInfo(rClass, typeLibName));
      }
      catch (ExceptionInInitializerError eiix) {
        if (progress != null) {
          progress.setText(Messages.translate(Messages.UNEXPECTED_EXCEPTION, eiix.getException()));
        }
        else {
          System.out.println(Messages.translate(Messages.UNEXPECTED_EXCEPTION, eiix.getException()));
        }
        throw (eiix);
      }


    }
    return classesAnalyzed;
  }

  /**
   * Analyzes the classes and writes the output files into outputDirName.
   */
  static void writeTypeLibrary(String outputDirName, String classNames, String typeLibName,
      TextField progress, Hashtable nameOverrides) throws java.lang.ClassNotFoundException,
      java.io.IOException {

    // Cleared before analysis so a warning from an earlier run does not carry over to the final
    // message.
    ClassInfo.wrappersWontCompile = false;

    classesAnalyzed = analyzeClasses(classNames, progress, typeLibName, nameOverrides);

    // Sort them so the classes appear in the typelib in alphabetical order.
    Vector sortedClasses = new Vector();
    // Insertion sort by class name. For names B, A, C: B is added, A goes in before B, and C is
    // appended, giving A, B, C.
    for (Enumeration e = classesAnalyzed.elements(); (e.hasMoreElements());) {
      ClassInfo ci = (ClassInfo) e.nextElement();
      String cn = ci.sourceClass.getName();
      boolean added = false;

      int scsize = sortedClasses.size();
      for (int i = 0; (i < scsize); ++i) {
        ClassInfo sci = (ClassInfo) sortedClasses.elementAt(i);
        if (cn.compareTo(sci.sourceClass.getName()) < 0) {
          sortedClasses.insertElementAt(ci, i);
          added = true;
          break;
        }
      }
      if (!added) {
        sortedClasses.addElement(ci);
      }

    }


    if (mapAll) {
      // Save the name mappings of every class.
      for (Enumeration e = sortedClasses.elements(); (e.hasMoreElements());) {
        ((ClassInfo) e.nextElement()).saveNameMappings();
      }
    }

    if (progress != null)
      progress.setText(Messages.translate(Messages.CREATING_TYPE_LIB, typeLibName));
    else
      System.out.println(Messages.translate(Messages.CREATING_TYPE_LIB, typeLibName));

    // Append the extension if it is missing.
    String tlbName = typeLibName;
    if (!tlbName.endsWith(decryptString(""))) {
      tlbName = tlbName + decryptString("");
    }
    File tlbFile = new File(outputDirName, tlbName);

    PrintStream tlbWriter = new PrintStream(new FileOutputStream(tlbFile));
    tlbWriter.println(EMPTY);
    tlbWriter.println(decryptString("") + typelibUuid + decryptString(""));
    tlbWriter.println(decryptString(""));
    String description = typeLibName + decryptString("") + classNames
        + decryptString("");

    // For a 300-character description, trimLen is 60, so 60 characters are cut from the end of
    // classNames. If classNames is not longer than trimLen, the description is kept at full
    // length.
    if (description.length() >= 255) {
      // Too long, trim off the end of the class names
      int trimLen = (description.length() - 240);
      if ((classNames.length() - trimLen) > 0) {
        // some of the class names is left
        String trimmedNames = classNames.substring(0, classNames.length() - trimLen) + decryptString("");
        description = typeLibName + decryptString("") + trimmedNames + decryptString("");
      }
    }
    tlbWriter.println(decryptString("") + description + decryptString(""));
    tlbWriter.println(EMPTY);
    tlbWriter.println(decryptString("") + typeLibName + decryptString(""));
    tlbWriter.println(decryptString(""));
    tlbWriter.println(EMPTY);
    tlbWriter.println(decryptString(""));
    // Each pass covers every sorted class before the next pass starts, so all headers come first,
    // then all declarations, then all definitions.
    for (Enumeration e = sortedClasses.elements(); e.hasMoreElements();) {
      ((ClassInfo) e.nextElement()).printHeader(tlbWriter);
    }
    tlbWriter.println(EMPTY);
    //
    for (Enumeration e = sortedClasses.elements(); e.hasMoreElements();) {
      ((ClassInfo) e.nextElement()).printDeclarations(tlbWriter);
    }
    for (Enumeration e = sortedClasses.elements(); e.hasMoreElements();) {
      ((ClassInfo) e.nextElement()).printClassDefinition(tlbWriter);
    }


    PrintStream tlbIDLWriter;

    // Open the second output file.
    File tlbFileIdl = new File(outputDirName, typelibUuid + decryptString(""));
    tlbIDLWriter = new PrintStream(new FileOutputStream(tlbFileIdl));
    if (ClassInfo.outputHeader.length() != 0) {
      tlbIDLWriter.println(decryptString("") + ClassInfo.outputHeader + "");
    }
    tlbIDLWriter.println(decryptString(""));
    tlbIDLWriter.println(decryptString(""));
    tlbIDLWriter.println(EMPTY);
    tlbIDLWriter.println(decryptString(""));
    tlbIDLWriter.println(decryptString(""));
    tlbIDLWriter.println(decryptString(""));
    for (Enumeration e = sortedClasses.elements(); e.hasMoreElements();) {
      ClassInfo ci = (ClassInfo) e.nextElement();
      // Structure classes are left out of this listing; they write to both open files in the next
      // loop.
      if (!structClasses.contains(ci.sourceClass)) {
        tlbIDLWriter.println(decryptString("") + ci.sourceClass.getName() + decryptString("") + ClassInfo.formatUuid(ci.getIid())
            + decryptString(""));
      }
    }

    // Only the structure classes write their outputs here.
    for (Enumeration e = sortedClasses.elements(); e.hasMoreElements();) {
      ClassInfo ci = (ClassInfo) e.nextElement();
      if (structClasses.contains(ci.sourceClass)) {
        // Both writers must still be open here, since writeOutputs gets the second file and the
        // main file together.
        ci.writeOutputs(tlbIDLWriter, tlbWriter, typelibUuid);
      }
    }

    tlbIDLWriter.println(decryptString(""));
    tlbIDLWriter.println(decryptString(""));
    tlbIDLWriter.println(decryptString(""));
    tlbIDLWriter.println(decryptString(""));
    tlbIDLWriter.println(EMPTY);
    tlbIDLWriter.println(decryptString(""));
    tlbIDLWriter.println(decryptString(""));
    tlbIDLWriter.println(decryptString(""));
    tlbIDLWriter.println(EMPTY);
    tlbIDLWriter.println(decryptString(""));
    tlbIDLWriter.println(decryptString(""));
    tlbIDLWriter.println(decryptString(""));
    tlbIDLWriter.println(decryptString(""));
    tlbIDLWriter.println(decryptString(""));
    tlbIDLWriter.println(EMPTY);
    tlbIDLWriter.println(decryptString(""));
    tlbIDLWriter.println(decryptString(""));
    tlbIDLWriter.println(decryptString(""));
    tlbIDLWriter.println(decryptString(""));
    tlbIDLWriter.println(decryptString(""));
    tlbIDLWriter.println(EMPTY);
    // The second file is closed before the main file gets its last line and is closed.
    tlbIDLWriter.close();

    tlbWriter.println(EMPTY);
    tlbWriter.close();

    // Wrapper files are written only after both shared files are closed; each ClassInfo writes its
    // own wrapper into outputDirName.
    for (Enumeration e = sortedClasses.elements(); e.hasMoreElements();) {
      ((ClassInfo) e.nextElement()).writeWrapperFile(progress, outputDirName);
    }

    String message = typeLibName + decryptString("");
    // Set during analysis or output; it adds a warning note to the final message.
    if (ClassInfo.wrappersWontCompile) {
      message += decryptString("") + Messages.THERE_WERE_WARNINGS;
    }
    if (progress != null) {
      progress.setText(message);
    }
    else {
      System.out.println(message);
    }

  }

  /**
   * Decodes a string obfuscated with a fixed XOR key of five values,
   * chosen by the index of each character.
   * 
   * @param in
   *          the encoded string
   * @return the decoded string
   */
  private static String decryptString(String in) {
    // Each character is XORed with one of five constants picked by index mod 5. For example, index
    // 7 gives 7 % 5 = 2, which selects 0x31.
    int keyIndex;
    char[] out = in.toCharArray();
    for (keyIndex = 0; keyIndex < out.length; ++keyIndex) {
      out[keyIndex] ^= (keyIndex % 5) == 0 ? 0x67 : (keyIndex % 5) == 1 ? 0x72 : (keyIndex % 5) == 2 ? 0x31 : (keyIndex % 5) == 3
          ? 0x37
          : 0x39;
    }
    // The result has the same length as the input, and running the method twice on a string gives
    // back the original, since XOR undoes itself.
    return new String(out);
  }

}
