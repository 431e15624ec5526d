/*
 * Gathers reflection data about one Java class or interface and writes IDL, C and wrapper source
 * that expose it as a COM type. The constructor picks or reuses UUIDs, decides whether the type
 * can be created, derives its COM names, and sorts and filters its public methods and fields.
 * Every referenced type is queued on Main.classesToAnalyze so that a driver can build a ClassInfo
 * for it too. The printing methods then work from the collected vectors and look up other types in
 * Main.classesAnalyzed, and several of them throw when a type has no entry there. Dispids come
 * from static counters and a shared Method table, so printing passes must walk methods in the same
 * order, and nameOverrides must be set before any instance is built.
 */
package com.lantelio.java2com;

import com.lantelio.jintegra.Uuid;
import com.lantelio.jintegra.Version;

import java.awt.TextField;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

// Consolidates information about a Java class that will be wrapped as a COM class

class ClassInfo {

  // Bases of method dispids

  static final int methodIdBase = 0x60030000;

  // Base of user interface dispids

  static final int interfaceIdBase = 0x50030000;

  // Base for attribute dispids

  static final int fieldIdBase = 0x40030000;

  // Helpful when debugging

  static boolean verbose = false;

  // Selects which kind of wrapper code is generated

  static boolean useEvents = true;

  // This is set to true when we know that we are generating wrappers
  // that will give compiler errors

  static boolean wrappersWontCompile = false;

  // Simple members

  private Uuid classId,iid,sinkIid,typeLibId;
  /**
   * comName is the dotted class name with the dots removed and each following segment capitalized
   * (see computeNames); description is built from the class name.
   */
  private String comName,description;

  // True if we shouldn't create instances of this class, or if it is an interface

  private boolean notCreatable;

  // Hashtable of used names for attributes

  private Hashtable usedFieldNames;

  // Hashtable of used method names

  private Hashtable methodNameCounts;

  // Vector of methods (type Method)

  private Vector methods;

  // Vector of Fields

  private Vector fields;

  // Vector of constants (Field objects)

  private Vector intConstants,stringConstants;

  // IDL name of the class

  private String idlClassName;

  // IDL name of the interface

  private String idlInterfaceName;

  // True if this particular class has an event source

  private boolean hasEvents;

  // Type library name given at construction

  private String typeLibName;

  // Map of special name overrides

  private static Hashtable nameOverrides;

  // Table of Uuids by fully-qualified Java class name

  private static Hashtable uuidCache = new Hashtable();

  // Header line

  static String outputHeader = "";

  /**
   * The constructor sets this back to false; nothing else in this class changes it.
   */
  boolean generated = false;

  // Source interfaces added to the coclass

  private Vector eventInterfaces = new Vector();

  // The wrapped Java class

  Class sourceClass;

  /**
   * Must be called with a non-null table before any instance is constructed or mappedName runs,
   * because those dereference nameOverrides directly. saveNameMappings writes into the same table.
   */
  static void setNameOverrides(Hashtable nameOverrides) {
    ClassInfo.nameOverrides = nameOverrides;
  }

  /**
   * Entries are String[3] arrays of classId, iid and sinkIid text, keyed by the dotted class name.
   * Installing a table from an earlier run lets the constructor reuse those identities.
   */
  static void setUuidCache(Hashtable uuidCache) {
    ClassInfo.uuidCache = uuidCache;
  }

  static Hashtable getUuidCache() {
    return uuidCache;
  }

  // Public accessors

  public boolean isNotCreatable() {
    return notCreatable;
  }

  public Uuid getIid() {
    return iid;
  }

  public String getIdlClassName() {
    return idlClassName;
  }

  public String getIdlInterfaceName() {
    return idlInterfaceName;
  }

  public Vector getMethods() {
    // Returns the internal Vector itself, so any caller that changes it also changes what every
    // later printing pass emits and the order in which dispids are handed out.
    return methods;
  }

  public Vector getFields() {
    return fields;
  }

  // Save all the name mappings

  public void saveNameMappings() {

    // Walks the methods in sorted order and gives each a unique mapped name, written back to
    // nameOverrides under the method's full toString text. After this runs, mappedName returns the
    // suffixed name. methodNameCounts records how often each base name has been seen.
    for (Enumeration e = methods.elements();e.hasMoreElements();) {
      Method m = (Method)e.nextElement();
      String mname = mappedName(m);
      // A method that already has a full-signature override keeps its name unchanged and resets
      // the count for that name to 1. It is never suffixed.
      if (nameOverrides.get(m.toString()) != null) {
        methodNameCounts.put(mname,new Integer(1));
        continue;
      }
      Integer i = (Integer)methodNameCounts.get(mname);
      if (i == null) {
        methodNameCounts.put(mname,new Integer(1));
      }
      else {
        // The second and later uses of a base name get a numeric suffix starting at 2. Example:
        // two foo overloads and an unrelated method foo2. The second foo tries foo2, finds it
        // taken by mappedName of that method, and settles on foo3.
        i = new Integer(i.intValue() + 1);

        // Advance the suffix until no other method already uses the name

        boolean done = false;
        while (!done) {
          done = true;
          String nextName = mname + i;
          // The clash check covers every method, including ones handled earlier, whose mapped
          // names now come from the overrides written below.
          for (Enumeration e2 = methods.elements();e2.hasMoreElements();) {
            Method m2 = (Method)e2.nextElement();
            if (mappedName(m2).equals(nextName)) {
              i = new Integer(i.intValue() + 1);
              done = false;
              break;
            }
          }
        }
        // The last suffix used is stored so that a further overload continues counting from it.
        methodNameCounts.remove(mname);
        methodNameCounts.put(mname,i);
        mname = mname + i;
      }
      // nameOverrides is static, so this mapping is seen by every instance. Any method with the
      // same toString text, such as an inherited one, gets the same name.
      nameOverrides.put(m.toString(),mname);
    }
  }

  // Print the start of the IDL interface for the wrapper

  void printHeader(PrintStream out) {
    // Writes one line for the interface name, a second one only for event-source interfaces, and
    // one for the class name only when computeNames assigned one, that is, for creatable types.
    out.println(decodeString("")+idlInterfaceName+"");
    if (hasEvents) {
      out.println(decodeString("")+idlInterfaceName+"");
    }
    if (idlClassName != null) {
      out.println(decodeString("")+idlClassName+"");
    }
  }

  // Generates the mapped Java name from a Field

  static String mappedName(Member f) {
    // The lookup checks the full member text first (Member.toString, with modifiers and parameter
    // types), then the simple name with '$' turned into '.', and finally falls back to that simple
    // name. An empty override at either level means the member is excluded and yields null, which
    // collectMethod and collectField treat as a reason to drop it.
    String s = (String)nameOverrides.get(f+"");
    if (s != null) {
      return (s.length() == 0) ? null : s.replace('$','.');
    }
    s = (String)nameOverrides.get(f.getName().replace('$','.'));
    if (s != null) {
      return (s.length() == 0) ? null : s.replace('$','.');
    }
    return f.getName().replace('$','.');
  }

  // Print the declaration for an interface

  void printDeclarations(PrintStream out) {
    // Integer constants are always written before string constants.
    printIntConstants(out);
    printStringConstants(out);
  }

  // Prints the integer constants

  void printIntConstants(PrintStream out) {
    // When there are no integer constants, nothing is written, not even the opening and closing
    // lines.
    if (intConstants.size() == 0) {
      return;
    }

    out.println(decodeString("")+idlInterfaceName+decodeString(""));

    // Vector of names that we've printed already

    Vector printedNames = new Vector();

    // A constant whose mapped name is null, or was already printed, is skipped. When two Java
    // fields map to one name, the first one in collection order wins.
    for (Enumeration e = intConstants.elements();e.hasMoreElements();) {
      Field f = (Field)e.nextElement();
      try {
        String name = mappedName(f);
        if (name != null && printedNames.indexOf(name) == -1) {
          // The static field is read with a null receiver. collectField admitted only Integer,
          // Long, Short or Byte values within int range, so longValue stays in int range here.
          Number n = (Number)f.get(null);
          out.println(decodeString("")+idlInterfaceName+""+name+decodeString("")+n.longValue()+"");
          printedNames.addElement(name);
        }
      } catch (Exception ex) {
        // A failing read is reported on standard output, and the remaining constants are still
        // printed.
        System.out.println(
          Messages.translate(Messages.UNEXPECTED_EXCEPTION,ex));
      }
    }

    out.println(decodeString("")+idlInterfaceName+decodeString(""));
    out.println();
  }

  // Prints the string constants

  void printStringConstants(PrintStream out) {
    // As with integer constants, an empty list produces no output at all.
    if (stringConstants.size() == 0) {
      return;
    }

    out.println(decodeString("")+idlInterfaceName+decodeString(""));

    // Vector of names that we've printed already

    Vector printedNames = new Vector();

    for (Enumeration e = stringConstants.elements();e.hasMoreElements();) {
      Field f = (Field)e.nextElement();
      try {
        String name = mappedName(f);
        // Null or repeated mapped names are skipped in the same way as for integer constants, so
        // each name appears once.
        if (name != null && printedNames.indexOf(name) == -1) {
          String value = (String)f.get(null);

          // Escape the string value

          String s = "";
          // Tab, form feed, newline, carriage return and backslash are each replaced by an escape
          // sequence. Every other character, including quotes, is copied unchanged.
          char chars[] = value.toCharArray();
          for (int i=0;i<chars.length;i++) {
            switch (chars[i]) {
              case '\t':
                s += decodeString("");
                break;
              case '\f':
                s += decodeString("");
                break;
              case '\n':
                s += decodeString("");
                break;
              case '\r':
                s += decodeString("");
                break;
              case '\\':
                s += decodeString("");
                break;
              default:
                s += chars[i];
            }
          }

          // String constants are qualified with comName, while integer constants use
          // idlInterfaceName.
          out.println(decodeString("")+comName+""+name+decodeString("")+s+decodeString(""));
          printedNames.addElement(name);
        }
      } catch (Exception ex) {
        // A failure is logged to standard output, and the loop moves on to the next constant.
        System.out.println(
          Messages.translate(Messages.UNEXPECTED_EXCEPTION,ex));
      }
    }
    out.println(decodeString(""));
    out.println();
  }

  // Write wrapper type libraries

  void writeOutputs(
    PrintStream idlOut,
    PrintStream cOut,
    String typeLibUuid) {

    // Opens the library block in idlOut using this class's typeLibId and the caller-supplied
    // typeLibUuid, then writes a matching preamble to cOut. Each qualifying field adds one line to
    // each stream.
    idlOut.println(decodeString(""));
    idlOut.println(decodeString("")+typeLibId+decodeString(""));
    idlOut.println(decodeString("")+typeLibUuid+decodeString(""));

    idlOut.println(decodeString(""));

    idlOut.println(decodeString(""));
    idlOut.println(decodeString("")+sourceClass.getName().replace('$','.')+decodeString(""));
    idlOut.println(decodeString(""));

    cOut.println(decodeString(""));
    cOut.println();
    cOut.println(decodeString("")+typeLibId+"");
    cOut.println();
    cOut.println(decodeString(""));
    cOut.println();
    Hashtable interfaces = new Hashtable();

    // Fields with a non-array type that has a type code

    for (Enumeration e = fields.elements();e.hasMoreElements();) {
      // Array fields, fields whose type has no entry in idlTypeCodes, and fields whose code equals
      // one particular code are left out.
      Field f = (Field)e.nextElement();
      String type = (String)idlTypeCodes.get(f.getType());
      if (f.getType().isArray() || type == null || type.equals(decodeString(""))) {
        continue;
      }
      String name = mappedName(f);

      // The C line uses the mapped name, while the IDL line below uses the raw Java field name
      // with '$' turned into '.'.
      cOut.println(decodeString("")+idlTypeName(f.getType())+" "+name+"");

      idlOut.println(decodeString("")+f.getName().replace('$','.')+decodeString("")+type+decodeString(""));
    }

    idlOut.println(decodeString(""));

    cOut.println(decodeString("")+idlClassName+decodeString(""));
  }

  // Print the important nested definitions in the library block

  void printClassDefinition(PrintStream out) {

    // Prints the dispatch interface under iid, with its methods and then its fields. For
    // event-source interfaces it then prints a second interface under sinkIid. Finally, for
    // creatable types only, it prints a coclass that lists the interface and any listener
    // interfaces.
    out.println();
    out.println(decodeString(""));
    out.println(decodeString("")+iid+decodeString(""));
    out.println(decodeString("")+description+decodeString(""));
    out.println(decodeString(""));
    out.println(decodeString(""));

    // The interface

    out.println();
    out.println(decodeString("")+idlInterfaceName+decodeString(""));

    // Used method names for overload processing

    methodNameCounts.put(decodeString(""),new Integer(1));
    // Two names are preloaded with a count of 1, so methods with those names get a suffix starting
    // at 2 in printMethodEntry.
    methodNameCounts.put(decodeString(""),new Integer(1));

    // id numbers the fields from 1, so the first field's dispid is fieldIdBase + 1 = 0x40030001.
    // This matches fieldIdBase + fields.indexOf(f) + 1 in writeWrapperFile.
    int id = 1;
    // The reset makes interface-declared methods count from interfaceIdBase + 1 in this pass.
    // writeWrapperFile resets the counter too and walks the same vector, so each method gets the
    // same dispid in both outputs.
    interfaceIdCounter = 1;

    // Print the methods

    for (Enumeration e = methods.elements();e.hasMoreElements();) {
      Method m = (Method)e.nextElement();
      // methodDispId is called once per method in vector order. Calling it any other number of
      // times would shift every later interface dispid.
      printMethodEntry(out,m,methodDispId(m));
    }

    // A fresh table is used for each pass. Names are compared in lower case, so fields named Size
    // and SIZE yield one property, but id still advances for the skipped one.
    usedFieldNames = new Hashtable();

    // Print the fields as properties

    for (Enumeration e = fields.elements();e.hasMoreElements();) {
      Field f = (Field)e.nextElement();
      // id advances for every field, even ones printFieldEntry skips, so dispids always follow the
      // field's position in the vector.
      printFieldEntry(out,f,id++);
    }

    out.println(decodeString(""));

    // hasEvents can only be true for non-creatable interfaces that extend java.util.EventListener,
    // as computeNames sets it.
    if (hasEvents) {

      // If the class has an event source, also generate the outgoing interface

      out.println();
      out.println(decodeString("")+sinkIid+decodeString(""));
      out.println(decodeString("")+description+decodeString(""));
      out.println();
      out.println(decodeString("")+idlInterfaceName+decodeString(""));
      out.println(decodeString(""));
      out.println(decodeString(""));

      // Used method names for overload processing

      methodNameCounts = new Hashtable();
      // The outgoing interface starts its own overload numbering, so suffixes there do not
      // continue from the incoming interface.
      methodNameCounts.put(decodeString(""),new Integer(1));
      methodNameCounts.put(decodeString(""),new Integer(1));

      id = 1;
      // Resetting again makes the outgoing interface repeat the same interface dispids as the
      // incoming one.
      interfaceIdCounter = 1;

      for (Enumeration e = methods.elements();e.hasMoreElements();) {
        Method m = (Method)e.nextElement();

        // Print the method

        printMethodEntry(out,m,methodDispId(m));
      }
      out.println(decodeString(""));
    }

    // Only creatable classes get a coclass definition

    if (notCreatable) {
      // Interfaces, abstract classes and classes without a public no-argument constructor stop
      // here, with no coclass.
      out.println();
      return;
    }

    out.println();
    out.println(decodeString("")+classId+decodeString(""));
    out.println(decodeString("")+description+decodeString(""));
    out.println();
    out.println(decodeString("")+idlClassName+decodeString(""));
    out.println(decodeString("")+idlInterfaceName+"");

    for (Enumeration e = eventInterfaces.elements();e.hasMoreElements();) {
      // Each listener type found through an add-listener method is listed as a source interface.
      // Its ClassInfo must already exist, otherwise a RuntimeException aborts generation.
      // collectMethod inserts at index 0, so the listed order is the reverse of the method order.
      Class eventClass = (Class)e.nextElement();
      ClassInfo ci = (ClassInfo)Main.classesAnalyzed.get(eventClass);
      if (ci == null) {
        throw new RuntimeException(
          Messages.translate(Messages.CANNOT_FIND_WRAPPER_FOR_SOURCE_INTERFACE,eventClass));
      }
      out.println(decodeString("")+ci.idlInterfaceName+"");
    }

    out.println(decodeString(""));
    out.println();
  }

  // Print an attribute line for the class

  void printFieldEntry(PrintStream out,Field f,int id) {

    // Declarations longer than 200 characters are cut to their first 200 characters plus a marker,
    // which keeps the attribute text bounded.
    String declString = f.toString();
    if (declString.length() > 200) {
      declString = declString.substring(0,200)+decodeString("");
    }
    String name = mappedName(f);
    // Uniqueness is checked on the lower-cased mapped name. A later field that differs only in
    // case prints nothing, though the caller's id still moves on.
    String lowerName = name.toLowerCase();

    // Check for the uniqueness of this name

    if (usedFieldNames.get(lowerName) != null) {
      return;
    }

    usedFieldNames.put(lowerName,new Integer(1));

    // The getter, setter and by-reference setter all share the dispid fieldIdBase + id. For
    // example, id 3 prints hex 40030003 on each of them.
    out.println(decodeString("")+Integer.toHexString(fieldIdBase + id)+decodeString("")+declString+decodeString(""));
    out.println(decodeString("")+name+decodeString("")+idlTypeName(f.getType())+decodeString(""));

    out.println("");

    // If the field is not final, also print mutators

    if (!Modifier.isFinal(f.getModifiers())) {
      // Only non-final fields get a mutator entry; final fields are read-only.
      out.println(decodeString("")+Integer.toHexString(fieldIdBase + id)+decodeString("")+declString+decodeString(""));
      out.println(decodeString("")+name+decodeString("")+idlTypeName(f.getType())+decodeString(""));

      out.println("");

      // For object fields, also generate attributes that are "byrefs"

      if (isObjectType(f.getType())) {
        // Object-typed fields (not String, Date, BigDecimal, primitives or arrays) get a third,
        // by-reference mutator entry with the same dispid.
        out.println(decodeString("")+Integer.toHexString(fieldIdBase + id)+decodeString("")+declString+decodeString(""));
        out.println(decodeString("")+name+decodeString("")+idlTypeName(f.getType())+decodeString(""));
        out.println("");
      }
    }
  }

  // Print a method entry

  void printMethodEntry(PrintStream out,Method m,int id) {

    // Method declarations are cut at 200 characters in the same way as fields.
    String declString = m.toString();
    if (declString.length() > 200) {
      declString = declString.substring(0,200)+decodeString("");
    }
    out.println(decodeString("")+Integer.toHexString(id)+decodeString("")+declString+decodeString(""));

    // See if the method has been overloaded

    String name = mappedName(m);

    // Unless Main.mapAll is set, repeated names in this pass get a count suffix. The first bar
    // stays bar, the second becomes bar2 and the third bar3. The preloaded names start with a
    // count of 1.
    if (!Main.mapAll) {
      Integer i = (Integer)methodNameCounts.get(name);
      if (i == null) {
        methodNameCounts.put(name,new Integer(1));
      }
      else {
        i = new Integer(i.intValue() + 1);
        methodNameCounts.remove(name);
        methodNameCounts.put(name,i);
        name += i;
      }
    }

    String methodPrefix = decodeString("")+name+"";
    out.print(methodPrefix);
    // The separator is a run of spaces as long as the prefix, so each parameter after the first
    // starts on a new line aligned under the first one.
    String separator = "";
    for (int i=0;i<methodPrefix.length();i++)
      separator += " ";

    // The parameters

    Class[] parmTypes = m.getParameterTypes();
    for (int i=0;i<parmTypes.length;i++) {
      if (i != 0) {
        out.println("");
        out.print(separator);
      }
      // Parameters are numbered from 1 in this output.
      out.print(decodeString("")+idlTypeName(parmTypes[i])+decodeString("")+(i+1));
    }

    // The return value

    Class ret = m.getReturnType();
    // A non-void return value is appended after the parameters as one more entry. It starts on a
    // new line only when parameters come before it.
    if (ret != void.class) {
      if (parmTypes.length != 0) {
        out.println("");
        out.print(separator);
      }
      out.print(decodeString("")+idlTypeName(ret)+decodeString(""));
    }

    out.println(decodeString(""));
    out.println();
  }

  // Returns true if the given type is an object type that should be considered
  // a pointer if passed by reference

  private boolean isObjectType(Class type) {
    // For example, a java.util.Vector field counts as an object type, while int, int[], String,
    // Date and BigDecimal do not.
    if (!type.isPrimitive() && !type.isArray() &&
        type != String.class &&
        type != java.util.Date.class &&
        type != java.math.BigDecimal.class) {
      return true;
    }
    return false;
  }

  // Return the IDL type name of a class

  private String idlTypeName(Class type) {
    // The name is found in three steps: the fixed table for primitives and the four basic
    // reference types, then one shared name for every array, then the name of the wrapper built
    // for that type. A type without a ClassInfo throws, so field, parameter and return types must
    // be analyzed before printing. Wrapped types are named by class name when creatable and by
    // interface name otherwise.
    String s = (String)idlTypeNames.get(type);
    if (s != null) {
      return s;
    }
    if (type.isArray()) {
      return decodeString("");
    }
    ClassInfo info = (ClassInfo)Main.classesAnalyzed.get(type);
    if (info == null) {
      throw new RuntimeException(Messages.translate(Messages.CANNOT_FIND_WRAPPER_FOR,type));
    }
    return (info.idlClassName != null ? info.idlClassName : info.idlInterfaceName)+"";
  }

  // Returns a UUID string with underscores in place of the dashes

  static String formatUuid(Uuid id) {
    // Positions are counted from the end, so the length of the prefix does not matter. If the text
    // ends in a 36-character canonical UUID and the prefix has length p, the indexes length-28,
    // -23, -18 and -13 become p+8, p+13, p+18 and p+23, which are exactly the four dash positions.
    StringBuffer s = new StringBuffer(decodeString("")+id);
    s.setCharAt(s.length()-28,'_');
    s.setCharAt(s.length()-23,'_');
    s.setCharAt(s.length()-18,'_');
    s.setCharAt(s.length()-13,'_');
    return s.toString();
  }

  // Print a stub for a method using IDL style declarations

  void printMethodStub(
    Method m,
    int id,
    PrintStream out) {

    out.println(decodeString(""));

    // Write the parameters

    Class[] parms = m.getParameterTypes();
    // Parameters are declared as input entries named by a fixed prefix plus a zero-based index.
    // The return value is declared last with the retval flag set.
    for (int i=0;i<parms.length;i++) {
      out.print(decodeString(""));
      out.print(idlParamDecl(parms[i],decodeString("")+i,false));
      out.println(decodeString(""));
    }

    // Write the return value

    out.print(decodeString(""));
    out.print(idlParamDecl(m.getReturnType(),decodeString(""),true));
    out.println();
    out.println(decodeString(""));
  }

  // Print the description of a real method

  void printMethodDispatch(
    Method m,
    int id,
    PrintStream out) {

    // For a non-void return, the result is declared with its qualified Java type and its VB type
    // name.
    Class returnTypeClass = m.getReturnType();

    if (returnTypeClass != void.class) {
      out.println(decodeString("")+qualifiedTypeName(returnTypeClass)+
        decodeString("")+vbTypeName(returnTypeClass)+decodeString(""));
    }
    else {
      out.println(decodeString(""));
    }

    // Write the parameters

    Class[] parms = m.getParameterTypes();
    out.print(decodeString(""));
    // Primitive parameters are declared with their C type from cppTypeNames. Other parameters are
    // referred to by their zero-based index only.
    for (int i=0;i<parms.length;i++) {
      if (parms[i].isPrimitive()) {
        out.print(decodeString("")+cppTypeNames.get(parms[i])+decodeString("")+i+decodeString(""));
      }
      else {
        out.print(""+i+decodeString(""));
      }
    }

    out.println(decodeString(""));
    out.println(decodeString(""));

    // Create the method call

    out.println(decodeString("")+m.getName().replace('$','.')+decodeString("")+id+decodeString(""));
    out.println(decodeString(""));

    out.println(decodeString("")+Messages.UNEXPECTED_EXCEPTION_TEXT+decodeString(""));
    out.println(decodeString(""));

    // Set the return value

    if (returnTypeClass != void.class) {
      // The result is set only when the method returns a value.
      out.println(decodeString("")+qualifiedTypeName(returnTypeClass)+decodeString(""));
    }
  }

  // Returns true if no code is to be generated for a class

  static boolean isSkippedClass(Class c) {
    // A diagnostic is printed when the type's text contains a certain marker. This has no effect
    // on the result.
    if (c.toString().indexOf(decodeString("")) != -1) {
      System.out.println(Messages.translate(Messages.WAS_GENERATED_BY_COM2JAVA,c));
    }

    // Interfaces are recognized by the type of a marker field

    if (c.isInterface()) {
      // An interface is skipped only when it has a public field, looked up by a fixed name, of
      // type String. A missing field throws NoSuchFieldException, which is caught below, and the
      // interface is kept.
      try {
        if (c.toString().indexOf(decodeString("")) != -1) {
          System.out.println(""+(c.getField(decodeString("")).getType() == String.class));
        }

        return c.getField(decodeString("")).getType() == String.class;
      } catch (Throwable ex) {
        return false;
      }
    }

    // Classes that extend Dispatch directly or indirectly are skipped. The direct case is also
    // covered by the test below, but returns here without the diagnostic print.
    if (c.getSuperclass() == com.lantelio.jintegra.Dispatch.class) {
      return true;
    }

    if (com.lantelio.jintegra.Dispatch.class.isAssignableFrom(c)) {
      if (c.toString().indexOf(decodeString("")) != -1) {
        System.out.println(Messages.YES);
      }
      return true;
    }

    return false;
  }

  // Write a wrapper file

  void writeWrapperFile(TextField status,String dir) throws IOException {
    // Suppress code generation for classes that we don't actually
    // want to generate code for

    if (isSkippedClass(sourceClass)) {
      // Types rejected by isSkippedClass produce no file at all.
      return;
    }

    if (status != null) {
      // Progress goes to the given GUI text field when there is one, and to standard output
      // otherwise.
      status.setText(Messages.translate(Messages.CREATING_WRAPPER_FOR,sourceClass));
    }
    else {
      System.out.println(Messages.translate(Messages.CREATING_WRAPPER_FOR,sourceClass));
    }

    boolean iface = sourceClass.isInterface();
    // The file name comes from the interface UUID with underscores in place of dashes, so it stays
    // the same whenever uuidCache supplied the UUID. FileOutputStream replaces any existing file
    // of that name.
    String baseName = formatUuid(iid)+decodeString("");
    String file = baseName+decodeString("");
    PrintStream out = new PrintStream(new FileOutputStream(new File(dir,file)));

    if (outputHeader.length() != 0) {
      // The custom header read from a system property in the static initializer is written first,
      // but only when it is non-empty.
      out.println(decodeString("")+outputHeader+"");
    }

    // First the header

    out.println(decodeString(""));

    out.print(decodeString("")+baseName+decodeString(""));
    if (iface) {
      out.print(decodeString("")+sourceClass.getName().replace('$','.'));
    }

    out.println(decodeString(""));
    out.println(decodeString("")+sourceClass.getName().replace('$','.')+decodeString(""));
    out.println();
    out.println(decodeString("")+Version.getVersion()+decodeString(""));
    out.println();

    if (iface) {
      out.println(decodeString("")+baseName+decodeString(""));
      out.println(decodeString("")+iid+decodeString(""));
      out.println(decodeString(""));
      out.println();
    }

    // Vector of signatures already emitted

    Vector doneSignatures = new Vector();

    // id is the zero-based method index, and generated dispatch numbers are id + 7, so the first
    // method uses 7. In the non-event branch, field accessors continue counting from where the
    // methods stopped.
    int id = 0;

    // Print the method descriptions

    for (Enumeration e = methods.elements();e.hasMoreElements();id++) {
      Method m = (Method)e.nextElement();
      Class[] parmTypes = m.getParameterTypes();
      Class returnType = m.getReturnType();

      // Printout the class name

      if (!useEvents) {
        // Without events, every method, for classes and interfaces alike, gets its own numbered
        // dispatch case that unpacks the parameters and calls the Java method by name.
        out.print(decodeString("")+(id+7)+decodeString(""));
        out.println(decodeString("")+sourceClass.getName().replace('$','.')+decodeString(""));

        // Show the parameters

        for (int i=0;i<parmTypes.length;i++) {
          out.print(decodeString("")+qualifiedTypeName(parmTypes[i])+decodeString("")+i+decodeString(""));
          out.println(typeDeclaration(parmTypes[i],""+i)+"");
        }

        out.println(decodeString(""));

        if (returnType != void.class) {
          out.println(decodeString("")+qualifiedTypeName(returnType)+decodeString("")+vbTypeName(returnType)+"");
        }

        out.println(decodeString(""));

        if (returnType != void.class) {
          out.print(decodeString(""));
        }
        else {
          out.print(decodeString(""));
        }
        out.print(decodeString("")+m.getName().replace('$','.')+"");
        for (int i=0;i<parmTypes.length;i++) {
          if (i != 0) {
            out.print(decodeString(""));
          }
          out.print(""+i);
        }

        out.println(decodeString(""));
        out.println(decodeString(""));

        if (returnType != void.class) {
          out.println(decodeString("")+arrayTypeDeclaration(returnType,decodeString(""))+"");
        }
        out.println(decodeString(""));
        out.println(decodeString(""));
      }

      // The rest of the loop, which writes declarations for the Java method signatures, applies
      // only to interfaces.
      if (!iface) {
        continue;
      }

      // Make sure this signature hasn't been output already

      String s = m.toString();
      // The signature runs from the method name to the closing parenthesis. For "public abstract
      // int p.Shape.area(int)" it is "area(int)". Identical signatures inherited from several
      // super-interfaces are emitted only once.
      s = s.substring(s.indexOf(m.getName().replace('$','.')));
      s = s.substring(0,s.indexOf(')')+1);
      if (doneSignatures.contains(s)) {
        continue;
      }
      doneSignatures.addElement(s);

      // Get the part of the declaration after the parameter list

      String attrs = m.toString();
      // attrs keeps everything from the first ')' on, for example ") throws java.io.IOException",
      // so the throws clause is copied into the generated declaration.
      attrs = attrs.substring(attrs.indexOf(')'));

      // Write the name of the method

      out.print(decodeString("")+qualifiedTypeName(returnType)+
        " "+m.getName().replace('$','.')+"");

      for (int i=0;i<parmTypes.length;i++) {
        if (i != 0) {
          out.print(decodeString(""));
        }
        out.print(qualifiedTypeName(parmTypes[i])+decodeString("")+i);
      }
      out.println(attrs+decodeString(""));

      // With events, the body comes from printMethodDispatch. Otherwise it is written inline with
      // the same id + 7 number.
      if (useEvents) {
        printMethodDispatch(m,id+7,out);
      }
      else {
        out.println(decodeString(""));
        out.println(decodeString("")+m.getName().replace('$','.')+decodeString(""));

        for (int i=0;i<parmTypes.length;i++) {
          out.println(decodeString("")+arrayTypeDeclaration(parmTypes[i],""+i)+"");
        }
        out.println(decodeString("")+m.getName().replace('$','.')+decodeString("")+(id+7)+decodeString(""));

        if (returnType != void.class) {
          out.print(decodeString("")+qualifiedTypeName(returnType)+decodeString(""));
          out.println(typeDeclaration(returnType,decodeString(""))+"");
        }

        out.println(decodeString(""));
        if (returnType != void.class) {
          out.println(decodeString(""));
        }
        out.println(decodeString(""));
        out.println(decodeString(""));
        out.println(decodeString(""));
      }

      out.println(decodeString(""));
    }

    // Print the field accessors

    for (Enumeration e = fields.elements();e.hasMoreElements();) {
      // Field accessors are written only in the non-event branch. Each accessor uses up one id,
      // following printFieldEntry's get, put and by-reference pattern.
      Field f = (Field)e.nextElement();
      if (useEvents) {
        continue;
      }

      out.print(decodeString("")+(id+7)+decodeString(""));
      out.println(decodeString("")+sourceClass.getName().replace('$','.')+decodeString(""));
      out.println(decodeString("")+arrayTypeDeclaration(f.getType(),
        decodeString("")+f.getName().replace('$','.'))+"");
      out.println(decodeString(""));
      out.println(decodeString(""));
      id++;

      if (Modifier.isFinal(f.getModifiers())) {
        continue;
      }

      out.print(decodeString("")+(id+7)+decodeString(""));
      out.println(decodeString("")+sourceClass.getName().replace('$','.')+decodeString(""));
      out.println(decodeString("")+f.getName().replace('$','.')+decodeString("")+
        typeDeclaration(f.getType(),f.getName().replace('$','.'))+"");
      out.println(decodeString(""));
      out.println(decodeString(""));
      id++;

      if (isObjectType(f.getType())) {
        out.print(decodeString("")+(id+7)+decodeString(""));
        out.println(decodeString("")+sourceClass.getName().replace('$','.')+decodeString(""));
        out.println(decodeString("")+f.getName().replace('$','.')+decodeString("")+
          typeDeclaration(f.getType(),f.getName().replace('$','.'))+"");
        out.println(decodeString(""));
        out.println(decodeString(""));
        id++;
      }
    }

    // With events, a descriptor table follows. Methods take their dispids from methodDispId and
    // fields take fieldIdBase + index + 1, which keeps them in line with the IDL.
    if (useEvents) {
      out.println(decodeString(""));
      String header = outputHeader.length() == 0 ? "" : outputHeader+"";
      out.println(decodeString("")+iid+decodeString("")+header+baseName+decodeString(""));

      int stubId = 0;
      // The reset gives interface methods the same dispids that printClassDefinition gave them.
      interfaceIdCounter = 1;

      for (Enumeration e = methods.elements();e.hasMoreElements();) {
        Method m = (Method)e.nextElement();
        out.println(decodeString("")+m.getName().replace('$','.')+decodeString(""));
        out.println(decodeString("")+Integer.toHexString(methodDispId(m))+"");
        out.print(decodeString(""));
        Class[] parmTypes = m.getParameterTypes();
        for (int i=0;i<parmTypes.length;i++) {
          out.print(cTypeName(parmTypes[i])+decodeString(""));
        }
        out.println(decodeString(""));
        // stubId counts the methods and then advances for each field accessor. The stubs receive
        // stubId + 7, matching the dispatch numbers above.
        printMethodStub(m,stubId+7,out);
        stubId++;
      }

      for (Enumeration e = fields.elements();e.hasMoreElements();) {
        Field f = (Field)e.nextElement();
        out.println(decodeString("")+f.getName().replace('$','.')+decodeString(""));
        // This uses the same numbering as printClassDefinition's id, so the field at index 0 gets
        // 40030001.
        out.println(decodeString("")+Integer.toHexString(fieldIdBase+fields.indexOf(f)+1)+"");
        out.println(decodeString(""));
        out.println(decodeString(""));
        out.print(decodeString(""));
        out.print(idlParamDecl(f.getType(),decodeString(""),true));
        out.println(decodeString(""));
        stubId++;

        if (!Modifier.isFinal(f.getModifiers())) {
          out.println(decodeString("")+f.getName().replace('$','.')+decodeString(""));
          out.println(decodeString("")+Integer.toHexString(fieldIdBase+fields.indexOf(f)+1)+"");
          out.println(decodeString("")+cTypeName(f.getType())+decodeString(""));
          out.println(decodeString(""));
          out.print(decodeString(""));
          out.print(idlParamDecl(f.getType(),decodeString(""),false));
          out.println(decodeString(""));
          out.print(decodeString(""));
          out.print(idlParamDecl(void.class,decodeString(""),true));
          out.println(decodeString(""));
          stubId++;

          if (isObjectType(f.getType())) {
            out.println(decodeString("")+f.getName().replace('$','.')+decodeString(""));
            out.println(decodeString("")+Integer.toHexString(fieldIdBase+fields.indexOf(f)+1)+"");
            out.println(decodeString("")+cTypeName(f.getType())+decodeString(""));
            out.println(decodeString(""));
            out.print(decodeString(""));
            out.print(idlParamDecl(f.getType(),decodeString(""),false));
            out.println(decodeString(""));
            out.println(decodeString(""));
            out.print(idlParamDecl(void.class,decodeString(""),true));
            out.println(decodeString(""));
            stubId++;
          }
        }
      }
      out.println(decodeString(""));
      out.println(decodeString(""));
    }

    out.println();
    // The main file is closed before the optional event-sink file is opened.
    out.close();

    // Only non-creatable interfaces that extend java.util.EventListener reach this branch.
    if (hasEvents) {

      // Write the outgoing interface for the event source

      String sinkBaseName = formatUuid(sinkIid)+decodeString("");
      String sinkFile = sinkBaseName+decodeString("");
      PrintStream sinkOut = new PrintStream(new FileOutputStream(new File(dir,sinkFile)));

      if (outputHeader.length() != 0) {
        sinkOut.println(decodeString("")+outputHeader+"");
      }

      sinkOut.println(decodeString(""));
      sinkOut.println(decodeString("")+sinkBaseName+decodeString("")+
        sourceClass.getName().replace('$','.')+decodeString(""));
      sinkOut.println(decodeString("")+sourceClass.getName().replace('$','.')+decodeString(""));
      sinkOut.println();
      sinkOut.println();
      sinkOut.println(decodeString("")+Version.getVersion()+decodeString(""));
      sinkOut.println();
      sinkOut.println(decodeString("")+sinkBaseName+decodeString(""));
      sinkOut.println(decodeString("")+sinkIid+decodeString(""));
      sinkOut.println(decodeString(""));
      sinkOut.println();

      Method[] methodList = (Method[])methods.toArray(new Method[0]);

      // The counter is reset so that event methods are numbered from interfaceIdBase + 1 again.
      interfaceIdCounter = 1;

      for (int i=0;i<methodList.length;i++) {
        // Names listed in reservedEventNames are skipped, and they do not use up a dispid.
        String methodName = methodList[i].getName().replace('$','.');

        // Skip reserved method names

        if (reservedEventNames.contains(methodName)) {
          continue;
        }

        String declString = methodList[i].toString();
        String attrs = declString.substring(declString.indexOf(')'));

        Class[] parms = methodList[i].getParameterTypes();

        // Event methods must return void

        if (methodList[i].getReturnType() != void.class) {
          // Event methods that return a value are reported on standard error. They are written as
          // a plain declaration followed by a notice instead of a dispatch body, then skipped, so
          // they use no dispid either.
          System.err.println(
            Messages.translate(Messages.METHOD_DECL_NOT_CONFIRMED_TO_EVENT_STANDARD,declString));
          sinkOut.print(decodeString("")+qualifiedTypeName(methodList[i].getReturnType())+" "+
            methodList[i].getName().replace('$','.')+"");
          for (int j=0;j<parms.length;j++) {
            if (j != 0) {
              sinkOut.print(decodeString(""));
            }
            sinkOut.print(qualifiedTypeName(parms[j])+decodeString("")+j);
          }
          sinkOut.println(attrs+decodeString(""));
          sinkOut.println(decodeString("")+Messages.METHOD_NOT_CONFORMED_TO_STANDARD_EVENT_SPEC+decodeString(""));
          sinkOut.println(decodeString(""));
          continue;
        }

        // Print the declaration

        sinkOut.print(decodeString("")+methodName+"");
        for (int j=0;j<parms.length;j++) {
          // Event parameters are named from 1. Array parameters are given as the component type
          // name plus a suffix, via javaTypeName.
          sinkOut.print(javaTypeName(parms[j])+decodeString("")+(j+1));
          if (j != parms.length - 1) {
            sinkOut.print("");
          }
        }
        sinkOut.println(attrs+decodeString(""));

        sinkOut.println(decodeString(""));

        sinkOut.print(decodeString(""));
        for (int j=0;j<parms.length;j++) {
          Class parm = parms[j];
          // For arrays, the type code is looked up on the component type.
          if (parm.isArray()) {
            parm = parm.getComponentType();
          }

          // Look up the type code; arrays add 8192

          String code = (String)idlTypeCodes.get(parm);
          // A type with no code defaults to 9, and array parameters add 8192 on top. An array of a
          // wrapped type therefore gives 9 + 8192 = 8201, and an array of a type with code c gives
          // c + 8192.
          int typeCode = code == null ? 9 : Integer.parseInt("0" + code);

          if (parms[j].isArray()) {
            typeCode += 8192;
            sinkOut.print(decodeString("")+(j+1)+decodeString("")+
              typeCode+decodeString("")+javaTypeName(parms[j])+decodeString("")+
              (j+1)+decodeString(""));
          }
          else {
            sinkOut.print(decodeString("")+(j+1)+decodeString("")+
              typeCode+decodeString("")+(j+1)+decodeString(""));
          }
        }
        sinkOut.println(decodeString(""));
        // The dispid comes from methodDispId, which for interface methods takes the next value of
        // interfaceIdCounter.
        sinkOut.println(decodeString("")+methodName+decodeString("")+methodDispId(methodList[i])+decodeString(""));
        sinkOut.println(decodeString(""));
        sinkOut.println(decodeString(""));
        sinkOut.println(decodeString(""));
        sinkOut.println(decodeString(""));
        sinkOut.println();
      }
      sinkOut.println();
      sinkOut.close();
    }
  }

  // Create a Java name based on the argument

  String javaTypeName(Class c) {
    // Only one array level is stripped. For int[][], the component is int[], whose getName is the
    // JVM form "[I".
    if (!c.isArray()) {
      return c.getName().replace('$','.');
    }
    return c.getComponentType().getName().replace('$','.')+decodeString("");
  }

  private static Class loadEventSourceType() {
    try {
      // This always returns java.util.EventListener. The result initializes eventSourceType, which
      // computeNames uses to detect event sources.
      return java.util.EventListener.class;
    } catch (Exception ex) {
      return null;
    }
  }

  static String cTypeName(Class c) {
    // Reference types use their qualified Java name plus a suffix, and primitives use their C name
    // from cppTypeNames.
    if (!c.isPrimitive()) {
      return qualifiedTypeName(c)+decodeString("");
    }
    return cppTypeNames.get(c)+decodeString("");
  }

  // Builds the declaration of a parameter or return value

  static String idlParamDecl(Class c,String name,boolean retval) {
    // Flags are 2 for a parameter, 8 for a void return value and 20 for any other return value.
    int flags;
    if (retval) {
      if (c.equals(void.class)) {
        flags = 8;
      }
      else {
        flags = 20;
      }
    }
    else {
      flags = 2;
    }

    // Arrays of every kind are declared as Object before the type-code lookup.
    if (c.isArray()) {
      c = Object.class;
    }

    // There are three outcomes: a known type code, a type that has no code and no wrapper, or a
    // wrapped type, which also carries its iid and the underscore form of that iid.
    String code = (String)idlTypeCodes.get(c);
    if (code != null) {
      return ""+name+decodeString("")+code+decodeString("")+flags+decodeString("");
    }

    ClassInfo ci = (ClassInfo)Main.classesAnalyzed.get(c);
    if (ci == null) {
      return ""+name+decodeString("")+flags+decodeString("");
    }
    return ""+name+decodeString("")+flags+decodeString("")+ci.iid+decodeString("")+
      formatUuid(ci.iid)+decodeString("")+decodeString("");
  }

  static String typeDeclaration(Class c,String varName) {
    // Primitives and the four basic reference types come from idlParamTypes. Other non-array types
    // are declared by class name, plus the wrapper's iid when one exists.
    String s = (String)idlParamTypes.get(c);
    if (s != null) {
      return s+""+varName+decodeString("");
    }

    if (!c.isArray()) {
      ClassInfo ci = (ClassInfo)Main.classesAnalyzed.get(c);
      if (ci == null) {
        return ""+c.getName().replace('$','.')+
          decodeString("")+varName+decodeString("");
      }
      return ""+c.getName().replace('$','.')+
        decodeString("")+varName+decodeString("")+formatUuid(ci.iid)+
        decodeString("")+decodeString("");
    }

    // Arrays are, of course different

    Class component = c.getComponentType();

    // Arrays of primitives, strings, dates or decimals are declared by their component name.
    if (component.isPrimitive() ||
      component == String.class ||
      component == java.util.Date.class ||
      component == java.math.BigDecimal.class) {
      return ""+
        component.getName().replace('$','.')+decodeString("")+varName+decodeString("");
    }

    // Two-dimensional arrays drop to their innermost component. Deeper nesting leaves an array
    // type there, whose getName is the JVM form.
    if (component.isArray()) {
      component = component.getComponentType();
      return ""+component.getName().replace('$','.')+
        decodeString("")+varName+decodeString("");
    }

    // Arrays of other object types name the component type twice in the declaration.
    return ""+component.getName().replace('$','.')+
      decodeString("")+decodeString("")+varName+decodeString("")+component.getName().replace('$','.')+
      decodeString("");
  }

  // Make a cast array declaration

  static String arrayTypeDeclaration(Class c,String varName) {
    // cTypeNames covers the primitives and the four basic reference types. Those use a fixed
    // prefix and repeat the variable name.
    String iface = (String)cTypeNames.get(c);
    if (iface != null) {
      return iface+varName+decodeString("")+varName+decodeString("");
    }

    if (!c.isArray()) {
      ClassInfo ci = (ClassInfo)Main.classesAnalyzed.get(c);
      if (ci == null) {
        return decodeString("")+varName+decodeString("")+
          varName+decodeString("");
      }
      return decodeString("")+varName+decodeString("")+
        varName+decodeString("")+ci.iid+decodeString("");
    }

    // Arrays of any kind share one declaration form.
    return decodeString("")+varName+decodeString("")+varName+decodeString("");
  }

  static String vbTypeName(Class c) {
    // Types missing from vbTypeNames, which includes every object type, get one default name.
    String s = (String)vbTypeNames.get(c);
    if (s == null) {
      s = decodeString("");
    }
    return s;
  }

  ClassInfo(Class c, String typeLibName) {
    // New UUIDs are made first and then replaced from uuidCache when the dotted class name is
    // already there, so a cache from an earlier run keeps COM identities stable. typeLibId is
    // never cached and is new for every instance.
    classId = new Uuid();
    iid = new Uuid();
    sinkIid = new Uuid();
    typeLibId = new Uuid();

    usedFieldNames = new Hashtable();
    methodNameCounts = new Hashtable();
    methods = new Vector();
    fields = new Vector();
    intConstants = new Vector();
    stringConstants = new Vector();
    generated = false;

    eventInterfaces = new Vector();

    if (verbose) {
      System.out.println(c);
    }

    sourceClass = c;
    typeLibName = typeLibName;

    // Reuse the cached uuids of this class

    String[] uuids = (String[])uuidCache.get(c.getName().replace('$','.'));
    // The cache entry is a String[3] in the order classId, iid, sinkIid. The else branch reads it
    // back in the same order.
    if (uuids == null) {
      // Store the new uuids
      uuids = new String[] {
        ""+classId+"",
        ""+iid+"",
        ""+sinkIid+""
      };

      uuidCache.put(""+c.getName().replace('$','.')+"",uuids);
    }
    else {
      classId = new Uuid(uuids[0]);
      iid = new Uuid(uuids[1]);
      sinkIid = new Uuid(uuids[2]);
    }

    // A type cannot be created if it is an interface, an abstract class, or lacks a public
    // no-argument constructor.
    notCreatable = c.isInterface();
    if (!notCreatable) {
      notCreatable = (c.getModifiers() & Modifier.ABSTRACT) != 0;
    }

    if (!notCreatable) {
      try {
        // getConstructor() finds only public constructors, so a class whose no-argument
        // constructor is protected or private also cannot be created.
        c.getConstructor();
      } catch (NoSuchMethodException ex) {
        notCreatable = true;
      }
    }

    // computeNames reads notCreatable, so it must run after the checks above.
    computeNames();

    Method[] methodsList = c.getMethods();
    // Sorting fixes the order that every later pass walks, and with it the overload suffixes and
    // the sequence of interface dispids.
    Arrays.sort(methodsList,new MethodComparator());

    boolean errored = false;
    for (int i=0;i<methodsList.length;i++) {
      boolean collected = collectMethod(methodsList[i]);

      // Warn once about interface methods that were not collected

      if (!errored && c.isInterface() && !collected &&
        !knownWrapperNames.contains(methodsList[i].getName().replace('$','.'))) {
        // Only the first uncollected interface method outside knownWrapperNames is reported for
        // each class. wrappersWontCompile is static, so once set it stays true for the rest of the
        // run.
        System.err.println(Messages.translate(Messages.GENERATED_WRAPPERS_WILL_NOT_COMPILE,methodsList[i]));
        errored = true;
        wrappersWontCompile = true;
      }
    }

    // This local array shadows the fields member. collectField still adds to this.fields.
    Field[] fields = c.getFields();
    for (int i=0;i<fields.length;i++) {
      collectField(fields[i]);
    }
  }

  private void computeNames() {
    // Example: "com.acme.Order$Line" becomes "com.acme.Order.Line", then "comAcme.Order.Line",
    // "comAcmeOrder.Line", "comAcmeOrderLine", and finally "ComAcmeOrderLine" after the first
    // letter is capitalized.
    comName = sourceClass.getName().replace('$','.');

    // Drop the dots and capitalize the part after each one

    int p = comName.indexOf('.');
    while (p != -1) {
      String head = comName.substring(0,p);
      String tail = comName.substring(p+1);
      comName = head + tail.substring(0,1).toUpperCase() + tail.substring(1);
      p = comName.indexOf('.');
    }
    comName = comName.substring(0,1).toUpperCase()+comName.substring(1);

    description = decodeString("")+sourceClass.getName().replace('$','.')+decodeString("");

    // Only interfaces that extend java.util.EventListener are candidate event sources.
    hasEvents = (sourceClass.isInterface() && eventSourceType.isAssignableFrom(sourceClass));

    // The override is looked up by Class.toString, which includes the "class " or "interface "
    // prefix, and not by the bare name.
    String s = (String)nameOverrides.get(sourceClass+"");
    if (s == null) {
      s = comName;
    }

    // Types that cannot be created get only an interface name. A null idlClassName is what
    // printHeader and idlTypeName test for.
    if (notCreatable) {
      idlInterfaceName = s;
      idlInterfaceName = idlInterfaceName.replace('$','.');
      idlClassName = null;
      return;
    }

    idlInterfaceName = ""+s;
    idlInterfaceName = idlInterfaceName.replace('$','.');

    idlClassName = s;
    idlClassName = idlClassName.replace('$','.');
    // Creatable classes never get an outgoing interface here. Their listeners reach the coclass
    // through eventInterfaces instead.
    hasEvents = false;
  }

  // Collects information about a method

  private boolean collectMethod(Method m) {
    if (verbose) {
      System.out.println(decodeString("")+m);
    }

    // Methods whose override is empty are dropped and reported as not collected.
    if (mappedName(m) == null) {
      return false;
    }

    // Look for parameter preconditions

    String name = m.getName().replace('$','.');
    Class[] parms = m.getParameterTypes();

    // The listener registration and removal methods that JavaBeans introspection finds

    boolean adds = false, removes = false;
    try {
      // JavaBeans introspection of the whole source class runs once for each method checked. An
      // IntrospectionException leaves both adds and removes false.
      EventSetDescriptor[] sets = Introspector.getBeanInfo(sourceClass).getEventSetDescriptors();
      for (int i=0;i<sets.length;i++) {
        adds |= m.equals(sets[i].getAddListenerMethod());
        removes |= m.equals(sets[i].getRemoveListenerMethod());
      }
    } catch (IntrospectionException ex) {
      // No event sets
    }

    // On classes, remove-listener methods whose names fit the expected prefix and suffix are not
    // exposed.
    if (name.startsWith(decodeString("")) && name.endsWith(decodeString("")) && removes
      && !sourceClass.isInterface()) {
      return false;
    }

    // A matching add-listener method with one parameter queues that listener type for analysis.
    if (name.startsWith(decodeString("")) && name.endsWith(decodeString("")) && adds &&
        parms.length == 1) {
      queueTypeForAnalysis(parms[0]);

      // For classes, add this source interface as an extra interface of the coclass

      if (!sourceClass.isInterface()) {
        // For classes, the listener becomes a source interface of the coclass and the add method
        // itself is not exposed. On interfaces the method goes on to the normal checks.
        eventInterfaces.insertElementAt(parms[0],0);
        return false;
      }
    }

    // Look for unused return types

    if (isExcludedType(m.getReturnType())) {
      // A method is dropped when its return type is excluded.
      return false;
    }

    // Look for unused parameters

    for (int i=0;i<parms.length;i++) {
      // A method is also dropped when any one of its parameter types is excluded.
      if (isExcludedType(parms[i])) {
        return false;
      }
    }

    // The method is kept only after its return type and every parameter type have passed. Those
    // types are then queued, and queueTypeForAnalysis filters out primitives, void and skipTypes.
    methods.addElement(m);

    queueTypeForAnalysis(m.getReturnType());
    for (int i=0;i<parms.length;i++) {
      queueTypeForAnalysis(parms[i]);
    }
    return true;
  }

  // Collects information about a field

  private void collectField(Field f) {
    if (verbose) {
      System.out.println(decodeString("")+f);
    }

    // Fields whose mapped name is null (empty override) or whose type is excluded are ignored.
    if (mappedName(f) == null) {
      return;
    }

    if (isExcludedType(f.getType())) {
      return;
    }

    // Special tweak for constants

    if (Modifier.isFinal(f.getModifiers()) &&
        Modifier.isStatic(f.getModifiers())) {
      // Static final fields are read once here to sort out constants.
      try {
        Object o = f.get(null);
        if (o instanceof Integer || o instanceof Long ||
          o instanceof Short || o instanceof Byte) {
          long l = ((Number)o).longValue();
          // Example: an int value of 42 becomes an integer constant only, and is neither added to
          // fields nor shown as a property. A long of 5000000000 exceeds Integer.MAX_VALUE and
          // falls through to become an ordinary field. Character and floating values are never
          // treated as constants.
          if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE) {
            intConstants.addElement(f);
            queueTypeForAnalysis(f.getType());
            return;
          }
        }
        else if (o instanceof String) {
          // String constants are recorded here and also fall through, so they appear both as
          // constants and as properties.
          stringConstants.addElement(f);
        }
      } catch (Exception ex) {
        // A failed read is logged, and the field is still added as an ordinary field.
        System.err.println(
          Messages.translate(Messages.UNEXPECTED_EXCEPTION,ex));
      }
    }

    fields.addElement(f);
    queueTypeForAnalysis(f.getType());
  }

  // Returns a proper name for a type

  static String qualifiedTypeName(Class type) {
    // Up to two array levels are removed before the name is built. A one-dimensional and a
    // two-dimensional array of the same element type get different suffixes.
    if (type.isArray()) {
      type = type.getComponentType();
      if (type.isArray()) {
        type = type.getComponentType();
        return type.getName().replace('$','.')+decodeString("");
      }
      return type.getName().replace('$','.')+decodeString("");
    }
    return type.getName().replace('$','.');
  }

  static boolean isExcludedType(Class type) {

    // isSkippedClass is applied to the full type first, before the array levels are removed.
    if (isSkippedClass(type)) {
      return true;
    }

    // An array is excluded when its element type is

    while (type.isArray()) {
      type = type.getComponentType();
    }

    // An empty name override marks a type as excluded

    String s = (String)nameOverrides.get(type+"");
    // An empty override under the element type's Class.toString text excludes the type. A missing
    // override does not.
    if (s != null && s.length() == 0) {
      return true;
    }
    return false;
  }

  // Add a class to the Main.classesToAnalyze list of classes to analyze
  // Rules are:
  //   * Don't add it if it is excluded
  //   * Don't add it if it is already there
  //   * Don't add it if it was already added to the classesAnalyzed list
  //   * Don't add it if it is in the list of skipTypes

  static void queueTypeForAnalysis(Class c) {

    // Arrays queue their innermost element type, so int[][] queues int, which the primitive check
    // below then drops.
    while (c.isArray()) {
      c = c.getComponentType();
    }

    if (isExcludedType(c)) {
      return;
    }

    // A type is queued once: not primitive, not already waiting, not already analyzed, and not one
    // of the basic types in skipTypes.
    if (!c.isPrimitive() &&
      !Main.classesToAnalyze.contains(c) &&
      !Main.classesAnalyzed.containsKey(c) &&
      !skipTypes.contains(c)) {

      if (verbose) {
        System.out.println(decodeString("")+
          Messages.translate(Messages.ADDING_TYPE,c));
      }
      Main.classesToAnalyze.addElement(c);
    }
  }

  // Return the DISP ID of a method

  static int methodDispId(Method m) {
    // Interface-declared methods and class methods are numbered by different schemes.
    String s = m.getName().replace('$','.');
    Class[] parms = m.getParameterTypes();

    Class c = m.getDeclaringClass();
    if (c.isInterface()) {
      // Interface methods are not cached, and each call takes the next number. The same method
      // therefore gets a different dispid on a second call unless interfaceIdCounter is reset in
      // between.
      return interfaceIdBase+interfaceIdCounter++;
    }

    // Use the topmost superclass declaration of the method

    try {
      // The search walks up the superclasses, stopping below Object. getMethod also returns
      // inherited public methods, so m becomes the declaration seen from the highest superclass
      // that still has the method. A NoSuchMethodException ends the walk and keeps the last match.
      c = c.getSuperclass();
      while (c != null && c != Object.class) {
        m = c.getMethod(s,parms);
        c = c.getSuperclass();
      }
    } catch (NoSuchMethodException ex) {
      // Do nothing
    }

    Integer i = null;

    // Caching by that topmost Method gives an override and the method it overrides one shared
    // dispid across every wrapped class.
    i = (Integer)methodIds.get(m);
    if (i == null) {
      i = new Integer(methodIdBase+methodIdCounter++);
      methodIds.put(m,i);
    }
    return i.intValue();
  }

  static Class loadClass(String name) {
    // A missing class is turned into a NoClassDefFoundError, so callers get an unchecked error
    // instead of a checked exception.
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // Method names of interfaces that don't trigger the compile warning

  private static Vector knownWrapperNames;

  /**
   * These counters are shared by all instances. methodIdCounter is never reset here, so
   * class-method dispids are unique for the whole run, while interfaceIdCounter is reset by each
   * printing pass.
   */
  static int methodIdCounter = 1,interfaceIdCounter = 1;
  /**
   * Maps each topmost Method to its Integer dispid. It is filled lazily by methodDispId.
   */
  static Hashtable methodIds = new Hashtable();

  // Method names skipped in the event interface

  private static Vector reservedEventNames = new Vector();

  // Classes resolved by name on first use

  static

  Class markerFieldType,otherClass,extraIntrinsicClass,
    skippedBaseClass,skippedSupertype,rootClass;

  // Types never queued for analysis

  private static Vector skipTypes = new Vector();

  // Type declarations for parameters

  private static Hashtable idlParamTypes;

  // IDL type names

  private static Hashtable idlTypeNames = new Hashtable();

  // Type codes

  private static Hashtable idlTypeCodes = new Hashtable();

  // Interfaces assignable to this type have events

  private static final Class eventSourceType = loadEventSourceType();

  // VB type names

  private static Hashtable vbTypeNames = new Hashtable();

  // Declaration prefixes used by arrayTypeDeclaration

  private static Hashtable cTypeNames;

  // C type names of the primitive types

  private static Hashtable cppTypeNames;

  // Static initialization for the classes

  static {
    // Look for custom header

    try {
      // The header text comes from a system property. An exception while reading it, such as a
      // SecurityException, leaves the header empty.
      String hdr = System.getProperty(decodeString(""));
      if (hdr != null) {
        outputHeader = hdr;
      }
    } catch (Exception ex) {
      // Ignore exceptions caused by reading the system property
    }

    // These basic types are mapped directly by the type tables, so they are never queued for
    // analysis.
    skipTypes.addElement(String.class);
    skipTypes.addElement(java.util.Date.class);
    skipTypes.addElement(Object.class);
    skipTypes.addElement(java.math.BigDecimal.class);

    // idlTypeNames, idlParamTypes, idlTypeCodes and cTypeNames have entries for the same
    // primitives and four reference types. A type missing from one of them falls through to the
    // array or wrapper branches of the methods that use it.
    idlTypeNames.put(boolean.class,decodeString(""));
    idlTypeNames.put(byte.class,decodeString(""));
    idlTypeNames.put(short.class,decodeString(""));
    idlTypeNames.put(char.class,decodeString(""));
    idlTypeNames.put(int.class,decodeString(""));
    idlTypeNames.put(long.class,decodeString(""));
    idlTypeNames.put(float.class,decodeString(""));
    idlTypeNames.put(double.class,decodeString(""));
    idlTypeNames.put(String.class,
      decodeString(""));
    idlTypeNames.put(Object.class,
      decodeString(""));
    idlTypeNames.put(java.util.Date.class,
      decodeString(""));
    idlTypeNames.put(java.math.BigDecimal.class,
      decodeString(""));

    idlParamTypes = new Hashtable();

    idlParamTypes.put(boolean.class,decodeString(""));
    idlParamTypes.put(byte.class,decodeString(""));
    idlParamTypes.put(short.class,decodeString(""));
    idlParamTypes.put(char.class,decodeString(""));
    idlParamTypes.put(int.class,decodeString(""));
    idlParamTypes.put(long.class,decodeString(""));
    idlParamTypes.put(float.class,decodeString(""));
    idlParamTypes.put(double.class,decodeString(""));
    idlParamTypes.put(String.class,
      decodeString(""));
    idlParamTypes.put(Object.class,
      decodeString(""));
    idlParamTypes.put(java.util.Date.class,
      decodeString(""));
    idlParamTypes.put(java.math.BigDecimal.class,
      decodeString(""));

    // Type codes

    idlTypeCodes.put(void.class,decodeString(""));
    // void has a code here, so idlParamDecl can declare a void return value.
    idlTypeCodes.put(boolean.class,decodeString(""));
    idlTypeCodes.put(byte.class,decodeString(""));
    idlTypeCodes.put(short.class,"");
    idlTypeCodes.put(char.class,"");
    idlTypeCodes.put(int.class,"");
    idlTypeCodes.put(long.class,"");
    idlTypeCodes.put(float.class,"");
    idlTypeCodes.put(double.class,"");
    idlTypeCodes.put(String.class,
      "");
    idlTypeCodes.put(Object.class,decodeString(""));
    idlTypeCodes.put(java.util.Date.class,"");
    idlTypeCodes.put(java.math.BigDecimal.class,decodeString(""));

    // C type names

    cppTypeNames = new Hashtable();
    // Only the primitive types are mapped here. printMethodDispatch and cTypeName look them up
    // only for primitives.
    cppTypeNames.put(boolean.class,decodeString(""));
    cppTypeNames.put(byte.class,decodeString(""));
    cppTypeNames.put(short.class,decodeString(""));
    cppTypeNames.put(char.class,decodeString(""));
    cppTypeNames.put(int.class,decodeString(""));
    cppTypeNames.put(long.class,decodeString(""));
    cppTypeNames.put(float.class,decodeString(""));
    cppTypeNames.put(double.class,decodeString(""));

    cTypeNames = new Hashtable();

    cTypeNames.put(boolean.class,decodeString(""));
    cTypeNames.put(byte.class,decodeString(""));
    cTypeNames.put(short.class,decodeString(""));
    cTypeNames.put(char.class,decodeString(""));
    cTypeNames.put(int.class,decodeString(""));
    cTypeNames.put(long.class,decodeString(""));
    cTypeNames.put(float.class,decodeString(""));
    cTypeNames.put(double.class,decodeString(""));
    cTypeNames.put(String.class,decodeString(""));
    cTypeNames.put(Object.class,decodeString(""));
    cTypeNames.put(java.util.Date.class,decodeString(""));
    cTypeNames.put(java.math.BigDecimal.class,decodeString(""));

    // Types missing from vbTypeNames get vbTypeName's default name.
    vbTypeNames.put(boolean.class,decodeString(""));
    vbTypeNames.put(byte.class,"");
    vbTypeNames.put(short.class,"");
    vbTypeNames.put(char.class,"");
    vbTypeNames.put(int.class,"");
    vbTypeNames.put(long.class,"");
    vbTypeNames.put(float.class,decodeString(""));
    vbTypeNames.put(double.class,decodeString(""));
    vbTypeNames.put(void.class,"");

    knownWrapperNames = new Vector();
    // Interface methods with these names do not trigger the compile warning in the constructor.
    knownWrapperNames.addElement(decodeString(""));
    knownWrapperNames.addElement(decodeString(""));
    knownWrapperNames.addElement(decodeString(""));
    knownWrapperNames.addElement(decodeString(""));
    knownWrapperNames.addElement(decodeString(""));
    knownWrapperNames.addElement(decodeString(""));
    knownWrapperNames.addElement(decodeString(""));
  }

  private static String decodeString(String s) {
    // Each character is XORed with one of five fixed key characters, chosen by its index mod 5.
    // The output has the same length as the input, and applying the method twice gives back the
    // input.
    char s2[] = s.toCharArray();
    for (int i=0,n=s2.length;i<n;i++) {
      s2[i] ^= (i % 5) == 0 ? 'I' : (i % 5) == 1 ? '`' : (i % 5) == 2 ? '}' : (i % 5) == 3 ? 'v' : 'U';
    }
    return new String(s2);
  }
}
