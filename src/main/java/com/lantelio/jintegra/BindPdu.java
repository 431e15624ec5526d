/*
 * Builds a bind PDU from a BindContext and writes it with write, or parses one with the NdrReader
 * constructor. write emits the frame header, a single presentation context that offers the NDR
 * transfer syntax, and an optional auth trailer. Parsing checks the packet type, keeps the first
 * presentation context, reads and discards the others, and reads an optional auth trailer.
 * Subclasses change the trace label, frame header and auth payload by overriding getTypeTag,
 * writeFrameHeader and writeAuth. Each traceBegin is paired with a traceEnd, so the trace nesting
 * stays balanced.
 */
package com.lantelio.jintegra;

import java.io.IOException;

class BindPdu
  implements RpcCommonHeaderOwner
{
  private long assocGroup;
  private AuthContext auth;
  private int contextId;
  private long callId;
  private Uuid interfaceUuid;
  private int interfaceVersion;
  private long authContextId;
  /**
   * Only readBody fills maxXmitFrag and maxRecvFrag; write always sends the fixed 5840 values
   * instead.
   */
  int maxXmitFrag;
  int maxRecvFrag;
  long flags;
  Uuid transferSyntaxUuid;
  static final int authTypeNtlm = 10;
  private static final int fixedMaxXmitFrag = 5840;
  private static final int fixedMaxRecvFrag = 5840;
  private static final Uuid ndrSyntaxUuid = new Uuid("8a885d04-1ceb-11c9-9fe8-08002b104860");
  private static final int ndrSyntaxVersion = 2;
  /**
   * On read this comes from the header; on write it is the number of bytes that writeAuth
   * produced.
   */
  int authLength = 0;

  Uuid getTransferSyntaxUuid() {
    return this.transferSyntaxUuid;
  }

  long getFlags() {
    return this.flags;
  }

  long getAssocGroup() {
    return this.assocGroup;
  }

  int getMaxXmitFrag() {
    return this.maxXmitFrag;
  }

  int getMaxRecvFrag() {
    return this.maxRecvFrag;
  }

  Uuid getInterfaceUuid() {
    return this.interfaceUuid;
  }

  int getInterfaceVersion() {
    return this.interfaceVersion;
  }

  long getAuthContextId() {
    return this.authContextId;
  }

  long getCallId() {
    return this.callId;
  }

  /**
   * Throws a RuntimeException, after logging, unless the packet type equals value 3 of the common
   * header object, the same value that writeFrameHeader writes.
   */
  PduHeader readHeader(NdrReader n) throws IOException {
    PduHeader h = new PduHeader(n);
    IRpcCommonHeader iRpcCommonHeader = (IRpcCommonHeader) InternalInstanciator.getObj(this);
    if (h.getPtype() != iRpcCommonHeader.getValue(3)) {
      Log.logInfo(ErrorMessages.translate(ErrorMessages.RPC_EXPECTED_BIND_BUT_GOT, Integer.toString(h.getPtype())));
      throw new RuntimeException(ErrorMessages.translate(ErrorMessages.EXPECTED_BIND_BUT_GOT, Integer.toString(h.getPtype())));
    }
    return h;
  }

  void readBody(NdrReader n, PduHeader h) throws IOException {
    int branchFlag = Dispatch.branchFlag;
    this.callId = h.getCallId();
    this.authLength = h.getAuthLength();
    // Each read advances the reader, so the fields must be read in exactly this order, or
    // everything after them is misparsed.
    this.maxXmitFrag = n.readUnsignedShort(decodeString(""), decodeString(""));
    this.maxRecvFrag = n.readUnsignedShort(decodeString(""), decodeString(""));
    this.assocGroup = n.readUnsignedInt(decodeString(""), decodeString(""));
    n.traceBegin(decodeString(""));
    // Number of presentation contexts; only the first is kept, and the loop below reads and
    // discards the rest.
    int ctxCount = n.readUnsignedByte(decodeString(""), decodeString(""));
    n.readUnsignedByte(decodeString(""), decodeString(""));
    n.readUnsignedShort(decodeString(""), decodeString(""));
    n.traceBegin(decodeString(""));
    this.contextId = n.readUnsignedShort(decodeString(""), decodeString(""));
    int ifaceVersion = n.readUnsignedByte(decodeString(""), decodeString(""));
    // The byte after the context id must be 1, matching the 1 that write emits here; any other
    // value aborts the parse.
    if (ifaceVersion != 1) {
      Log.logInfo(ErrorMessages.RPC_BIND_PROTOCOL_ERROR);
      throw new RuntimeException(ErrorMessages.RPC_BIND_ERROR);
    }
    n.readUnsignedByte(decodeString(""), decodeString(""));
    n.traceBegin(decodeString(""));
    // The first UUID is kept as transferSyntaxUuid and its unsigned int is discarded; the second
    // UUID and int fill interfaceUuid and interfaceVersion.
    this.transferSyntaxUuid = n.readUuid(decodeString(""), decodeString(""));
    n.readUnsignedInt(decodeString(""), decodeString(""));
    n.traceBegin(decodeString(""));
    this.interfaceUuid = n.readUuid(decodeString(""), decodeString(""));
    this.interfaceVersion = (int) n.readUnsignedInt(decodeString(""), decodeString(""));
    n.traceEnd();
    n.traceEnd();
    n.traceEnd();
    n.traceEnd();
    // Skip the remaining presentation contexts, then read the optional auth trailer
    int ctxIndex = 1;
    boolean checkNext;
    // When Dispatch.branchFlag is zero, the loop starts at the count check; a nonzero flag makes
    // it read one context before checking ctxCount.
    if (branchFlag != 0) {
      checkNext = false;
    } else {
      checkNext = true;
    }
    while (true) {
      int res;
      if (checkNext) {
        // Example: with ctxCount 3, the else branch runs for ctxIndex 1 and 2, and at ctxIndex 3
        // the loop falls through to the auth trailer.
        if (ctxIndex < ctxCount) {
          checkNext = false;
          continue;
        }
        res = this.authLength;
        if (branchFlag == 0) {
          // A zero auth length in the header means there is no trailer, so parsing ends right
          // here.
          if (res != 0) {
            n.traceBegin(decodeString(""));
            int authType = n.readUnsignedByte(decodeString(""), decodeString(""));
            n.readUnsignedByte(decodeString(""), decodeString(""));
            n.readUnsignedByte(decodeString(""), decodeString(""));
            n.readUnsignedByte(decodeString(""), decodeString(""));
            this.authContextId = n.readUnsignedInt(decodeString(""), decodeString(""));
            // Auth type 9 has 68 extra bytes before the rest of the trailer; other types, such as
            // 10, go straight on.
            if (authType == 9) {
              n.skip(68, decodeString(""));
            }
            n.skip(7, decodeString(""));
            n.align(4);
            n.readUnsignedInt(decodeString(""), decodeString(""));
            this.flags = n.readUnsignedInt(decodeString(""), decodeString(""));
            int versionPresent = 0;
            // The version bit is cleared, so getFlags never reports it, but it is remembered so
            // that the 8 version bytes are skipped after the length fields.
            if ((this.flags & PureAuth.flagVersion) != 0L) {
              versionPresent = 1;
              this.flags &= ~PureAuth.flagVersion;
            }
            int domainLength = 0;
            // Each supplied flag adds a length, a short and an unsigned int; the lengths are only
            // used to skip the payloads, workstation first and then domain.
            if ((this.flags & PureAuth.flagOemDomainSupplied) != 0L) {
              domainLength = n.readUnsignedShort(decodeString(""), decodeString(""));
              n.readUnsignedShort(decodeString(""), decodeString(""));
              n.readUnsignedInt(decodeString(""), decodeString(""));
            }
            int workstationLength = 0;
            if ((this.flags & PureAuth.flagOemWorkstationSupplied) != 0L) {
              workstationLength = n.readUnsignedShort(decodeString(""), decodeString(""));
              n.readUnsignedShort(decodeString(""), decodeString(""));
              n.readUnsignedInt(decodeString(""), decodeString(""));
            }
            if (versionPresent != 0) {
              n.skip(8, decodeString(""));
            }
            n.skip(workstationLength, decodeString(""));
            n.skip(domainLength, decodeString(""));
            n.traceEnd();
          }
          return;
        }
      } else {
        n.traceBegin(decodeString(""));
        n.readUnsignedShort(decodeString(""), decodeString(""));
        res = n.readUnsignedByte(decodeString(""), decodeString(""));
      }
      // Each further context must also have 1 in this byte, or it is rejected just as the first
      // context would be.
      if (res != 1) {
        Log.logInfo(ErrorMessages.RPC_BIND_PROTOCOL_ERROR);
        throw new RuntimeException(ErrorMessages.RPC_BIND_ERROR);
      }
      n.readUnsignedByte(decodeString(""), decodeString(""));
      n.traceBegin(decodeString(""));
      n.readUuid(decodeString(""), decodeString(""));
      n.readUnsignedInt(decodeString(""), decodeString(""));
      n.traceBegin(decodeString(""));
      n.readUuid(decodeString(""), decodeString(""));
      n.readUnsignedInt(decodeString(""), decodeString(""));
      n.traceEnd();
      n.traceEnd();
      n.traceEnd();
      ++ctxIndex;
      checkNext = true;
    }
  }

  BindPdu() {
  }

  BindPdu(NdrReader n) throws IOException {
    n.traceBegin(this.getTypeTag());
    PduHeader h = this.readHeader(n);
    IRpcCommonHeader iRpcCommonHeader = (IRpcCommonHeader) InternalInstanciator.getObj(this);
    if (h.getPtype() != iRpcCommonHeader.getValue(3)) {
      Log.logInfo(ErrorMessages.translate(ErrorMessages.RPC_EXPECTED_BIND_BUT_GOT, Integer.toString(h.getPtype())));
      throw new RuntimeException(ErrorMessages.translate(ErrorMessages.EXPECTED_BIND_BUT_GOT, Integer.toString(h.getPtype())));
    }
    this.readBody(n, h);
    n.traceEnd();
  }

  /**
   * Takes the call id, auth context id, assoc group and a per-interface context id from ctx;
   * maxXmitFrag, maxRecvFrag, flags and transferSyntaxUuid stay unset, and a null authContext
   * makes write leave out the trailer.
   */
  BindPdu(Uuid ifaceUuid, int ifaceVersion, BindContext ctx, AuthContext authContext) {
    this.interfaceUuid = ifaceUuid;
    this.interfaceVersion = ifaceVersion;
    this.callId = ctx.getCallId();
    this.authContextId = ctx.getAuthContextId();
    this.contextId = ctx.getContextId(ifaceUuid);
    this.assocGroup = ctx.getAssocGroup();
    this.auth = authContext;
  }

  final int getAuthLength() {
    return this.authLength;
  }

  void writeFrameHeader(NdrWriter w, long callId) throws IOException {
    IRpcCommonHeader iRpcCommonHeader = (IRpcCommonHeader) InternalInstanciator.getObj(this);
    PduHeader h = new PduHeader(iRpcCommonHeader.getValue(3), 0, callId);
    h.write(w);
  }

  String getTypeTag() {
    return decodeString("");
  }

  /**
   * Writes, in order: the frame header, the frag sizes, assoc group, a context list with count 1,
   * the context id, one transfer syntax, the interface UUID and version, and the NDR syntax UUID
   * with version 2.
   */
  final void write(NdrWriter w) throws IOException {
    w.traceBegin(this.getTypeTag());
    this.writeFrameHeader(w, this.callId);
    w.writeShort(fixedMaxXmitFrag, decodeString(""), decodeString(""));
    w.writeShort(fixedMaxRecvFrag, decodeString(""), decodeString(""));
    w.writeUnsignedInt(this.assocGroup, decodeString(""), decodeString(""));
    w.traceBegin(decodeString(""));
    w.writeByte(1, decodeString(""), decodeString(""));
    w.writeByte(0, decodeString(""), decodeString(""));
    w.writeShort(0, decodeString(""), decodeString(""));
    w.traceBegin(decodeString(""));
    w.writeShort(this.contextId, decodeString(""), decodeString(""));
    w.writeByte(1, decodeString(""), decodeString(""));
    w.writeByte(0, decodeString(""), decodeString(""));
    w.traceBegin(decodeString(""));
    w.writeUuid(this.interfaceUuid, decodeString(""));
    w.writeUnsignedInt(this.interfaceVersion, decodeString(""), decodeString(""));
    w.traceBegin(decodeString(""));
    w.writeUuid(ndrSyntaxUuid, decodeString(""));
    w.writeUnsignedInt(ndrSyntaxVersion, decodeString(""), decodeString(""));
    w.traceEnd();
    w.traceEnd();
    w.traceEnd();
    w.traceEnd();
    // The trailer is written only for a non-null auth that is not a NullAuth; the bytes 10, 2, 0,
    // 0 come before the auth context id.
    if (this.auth != null && !(this.auth instanceof NullAuth)) {
      w.traceBegin(decodeString(""));
      w.writeByte(authTypeNtlm, decodeString(""), decodeString(""));
      w.writeByte(2, decodeString(""), decodeString(""));
      w.writeByte(0, decodeString(""), decodeString(""));
      w.writeByte(0, decodeString(""), decodeString(""));
      w.writeUnsignedInt(this.authContextId, decodeString(""), decodeString(""));
      this.writeAuth(w);
      w.traceEnd();
    }
  }

  /**
   * write calls this only after its non-null check, so auth is set here; it stores the number of
   * bytes auth.write emitted as authLength.
   */
  void writeAuth(NdrWriter n) throws IOException {
    int s = n.position();
    this.auth.write(n);
    this.authLength = n.position() - s;
  }

  /**
   * Returns a copy of the input in which each char is XORed with a key that cycles through five
   * values by index mod 5; every trace label and field name comes from here.
   */
  private static String decodeString(String string) {
    char[] c = string.toCharArray();
    int length = c.length;
    int n = 0;
    while (n < length) {
      int n2 = n;
      c[n2] =  (char) (c[n2] ^ (0 != 0 ? 0 : (n % 5 == 0 ? 52 : (n % 5 == 1 ? 127 : (n % 5 == 2 ? 17 : (n % 5 == 3 ? 105 : 55))))));
      ++n;
    }
    return new String(c);
  }

}
