package com.lantelio.jintegra;

import java.io.IOException;
import java.io.Serializable;

/**
 * Holds the string bindings and security bindings of a dual string array.
 */
final class Endpoint implements Serializable
{
  private static final int MAX_BINDINGS = 255;

  static final int  NETWORK_ADDRESS_TAG     = 7;
  static final int  ENDPOINT_TAG            = 12;
  static final int  PRINCIPAL_NAME_TAG      = 13;
  static final int  SECURITY_PRINCIPAL_TAG  = 14;
  static final int  AUTH_TAG                = 18;
  
  private String    bindingName;
  private String    cachedString         = null;
  private int       cursor               = -1;
  private int       port                 = -1;
  private int       stringCount          = 0;
  private int []    stringTags           = new int[MAX_BINDINGS];
  private String [] stringValues         = new String[MAX_BINDINGS];
  private int       securityCount        = 0;
  private int []    authnServices        = new int[MAX_BINDINGS];
  private int []    authzServices        = new int[MAX_BINDINGS];
  private String [] principalNames       = new String[MAX_BINDINGS];
  
  /**
   * Dump the binding repository into a string.
   */
  public String toString() {
    if (cachedString!=null) return cachedString;
    cachedString = decodeString("");
    for(int i=0; i<stringCount; i++) {
      if (i!=0) cachedString += decodeString("");
      cachedString += decodeString("")+
      Integer.toHexString(stringTags[i])+decodeString("")+stringValues[i]+
      "";
    }
    cachedString += decodeString("");
    for(int i=0; i<securityCount; i++) {
      if (i!=0) cachedString += decodeString("");
      cachedString += decodeString("")+
      Integer.toHexString(authnServices[i])+decodeString("")+Integer.toHexString(authzServices[i])+
      decodeString("")+principalNames[i]+"";
    }
    cachedString += "";
    return cachedString;
  }
  
  String getDescription() {
    return toString();
  }

  /** 
   * Compare the binding names of two Endpoint objects.
   */
  public boolean equals(Object that) {
    Endpoint e = (Endpoint)that;
    if (e == null) return false;
    return bindingName.equals(e.bindingName);
  }
  
  /** 
   * Hash on the binding name.
   */
  public int hashCode() {
    return bindingName.hashCode();
  }
  
  /** Reset the cursor to point to the first string binding. 
   * 
   * @see #nextNetworkAddress()
   */
  void resetCursor() {
    cursor = -1;
  }
  
  /**
   * Get the next network address (IP) from the string binding repository.
   * Returns null if there are no more.
   */
  String nextNetworkAddress() {
    cursor++;
    while(true) {
      if (cursor>=stringValues.length) return null;
      if (stringTags[cursor]==Endpoint.NETWORK_ADDRESS_TAG) {
        String binding = stringValues[cursor];
        int p = binding.indexOf("");
        if (p==-1) return binding;
        return binding.substring(0,p);
    }
    cursor++;
    }
  }
  
  /**
   * Get the first binding name from the string binding repository.
   */
  String getName() {
    return bindingName;
  }
  
  /**
   * Get the host name from the first binding in the string binding repository.
   */
  String getHost() {
    if (bindingName==null) return null;
    int p = bindingName.indexOf("[");
    if (p==-1) return bindingName;
    return bindingName.substring(0,p);
  }
  
  /**
   * Set the port number in the first binding name.
   * 
   * @param port the port number to assign.
   */
  void setPort(int port) {
    this.port = port;
    if (bindingName==null) return;
    int p = bindingName.indexOf("");
    if (p==-1) {
      if (this.port!=-1) bindingName = bindingName+""+this.port+"";
    }
  }
  
  /**
   * Get the port from the first binding name.
   */
  int getPort() {
    int p1 = bindingName.indexOf("[");
    if (p1==-1) {
      if (port==-1) throw new RuntimeException(decodeString("")+this);
      return port;
    }
    int p2 = bindingName.indexOf("]");
    return Integer.parseInt(bindingName.substring(p1+1,p2));
  }

  /**
   * Construct an empty repository.
   */
  Endpoint() {    
  }
  
  /**
   * Add a security binding to the repository.
   * 
   * @param authnService authentication service
   * @param authzService authorization service
   * @param principalName principal name
   */
  void addSecurityBinding(int authnService, int authzService, String principalName) {
    authnServices[securityCount] = authnService;
    authzServices[securityCount] = authzService;
    principalNames[securityCount++] = principalName;
  }
  
  /**
   * Add a string binding to the repository.
   * 
   * @param tag binding tag
   * @param binding binding string
   */
  void addStringBinding(int tag, String binding) {
    if (tag == NETWORK_ADDRESS_TAG) {
      bindingName = binding;
      if (bindingName.indexOf("[") == -1)
        if (port != -1) bindingName = bindingName + "[" + port + "]";
    }
    stringTags[stringCount]   = tag;
    stringValues[stringCount++] = binding;
  }
  
  /**
   * Construct an array of string and security bindings.
   */
  Endpoint(NdrReader ndr) throws IOException {
    ndr.traceBegin(decodeString(""));
    int numEntries = ndr.readUnsignedShort(decodeString(""),decodeString(""));
    int securityOffset = ndr.readUnsignedShort(decodeString(""),decodeString(""));
    int stringsEnd = ndr.position()+securityOffset*2-3;
    int bindingsEnd = ndr.position()+numEntries*2-2;
    // Read the string bindings.
    while (ndr.position()<stringsEnd-2)
    {
      ndr.traceBegin(decodeString(""));
      stringTags[stringCount] = ndr.readUnsignedShort(decodeString(""),decodeString(""));
      stringValues[stringCount] = ndr.readWideZeroTerminatedString(decodeString(""));
      if (stringTags[stringCount]==NETWORK_ADDRESS_TAG && bindingName==null) {
        cursor = stringCount;
        bindingName = stringValues[stringCount];
        if (bindingName.indexOf("[") == -1)
          if (port != -1) bindingName = bindingName + "[" + port + "]";
      }
      stringCount++;
      if (stringCount==MAX_BINDINGS) 
        throw new RuntimeException(ErrorMessages.TOO_MANY_STRING_BINDINGS);
      ndr.traceEnd();
    }
    ndr.readUnsignedShort(decodeString(""),decodeString(""));

    // Read the security bindings.
    while (ndr.position()<bindingsEnd-2)
    {
      ndr.traceBegin(decodeString(""));
      authnServices[securityCount] = ndr.readUnsignedShort(decodeString(""),decodeString(""));
      authzServices[securityCount] = ndr.readUnsignedShort(decodeString(""),decodeString(""));
      principalNames[securityCount] = ndr.readWideZeroTerminatedString(decodeString(""));
      securityCount++;
      if (securityCount==MAX_BINDINGS) 
        throw new RuntimeException(ErrorMessages.TOO_MANY_SECURITY_BINDINGS);
      ndr.traceEnd();
    }
    ndr.readUnsignedShort(decodeString(""),decodeString(""));
    ndr.traceEnd();
  }
  
  /**
   * Size of the marshalled string and security bindings.
   */
  int computeSize() {
    int len = Endpoint.INT_SIZE;
    for(int i=0; i<stringCount; i++) {
      len += 1+stringValues[i].length()+1;
    }
    for(int i=0; i<securityCount; i++) {
      len += 2+principalNames[i].length()+1;
    }
    return len;
  }
  
  private int stringBindingsSize() {
    int len = 0;
    for(int i=0; i<stringCount; i++) {
      len += 1+stringValues[i].length()+1;
    }
    len++;
    return len;
  }
  
  
  static final int INT_SIZE               = 4;
  static final int HASH_MULTIPLIER        = 31;
  static final int LF_CHAR                = 10;
  static final int MAX_PORT               = 65535;
  static final int FIELD_WIDTH_BYTES      = 8;
  
  
  /**
   * Marshal this object onto the NDR output stream.
   */
  void writeTo(NdrWriter ndr) throws IOException {    
    ndr.traceBegin(decodeString(""));
    if (stringCount==0) {
      ndr.writeUnsignedInt(0L,decodeString(""),decodeString(""));
      ndr.traceEnd();
      return;
    }
    ndr.writeShort(computeSize()-2,decodeString(""),decodeString(""));
    ndr.writeShort(stringBindingsSize(),decodeString(""),decodeString(""));
    for(int i=0; i<stringCount; i++) {
      ndr.traceBegin(decodeString(""));
      ndr.writeShort(stringTags[i],decodeString(""),decodeString(""));
      ndr.writeUtf16(stringValues[i]+"\0",decodeString(""));
      ndr.traceEnd();
    }
    ndr.writeShort(0,decodeString(""),decodeString(""));
    // Security bindings.
    for(int i=0; i<securityCount; i++) {
      ndr.traceBegin(decodeString(""));
      ndr.writeShort(authnServices[i],decodeString(""),decodeString(""));
      ndr.writeShort(authzServices[i],decodeString(""),decodeString(""));
      ndr.writeUtf16(principalNames[i]+"\0",decodeString(""));
      ndr.traceEnd();
    }
    ndr.writeShort(0,decodeString(""),decodeString(""));
    ndr.traceEnd();
    return;
  }
  
  private static String decodeString(String s) {
    char chars[] = s.toCharArray();
    for (int i = 0, len = chars.length; i < len; i++){
      switch (i % 5) {
        case 0: chars[i] ^= 117; break;
        case 1: chars[i] ^= 10; break;
        case 2: chars[i] ^= 57; break;
        case 3: chars[i] ^= 54; break;
        default: chars[i] ^= 2; break;
      }
    }
    return new String(chars);
  }
}
