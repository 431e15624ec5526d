/*
 * Works like BindPdu, reusing its body parsing and writing, but uses its own trace label, puts
 * value 6 of the common header in the frame header instead of 3, and writes a fixed auth payload.
 */
package com.lantelio.jintegra;

import java.io.IOException;

final class AlterContextPdu
  extends BindPdu
{
  String getTypeTag() {
    return decodeString2("");
  }

  void writeFrameHeader(NdrWriter w, long callId) throws IOException {
    IRpcCommonHeader iRpcCommonHeader = (IRpcCommonHeader) InternalInstanciator.getObj(this);
    PduHeader h = new PduHeader(iRpcCommonHeader.getValue(6), 0, callId);
    h.write(w);
  }

  AlterContextPdu(Uuid ifaceUuid, int ifaceVersion, BindContext ctx) {
    super(ifaceUuid, ifaceVersion, ctx, null);
  }

  /**
   * The caller must read the header first: the implicit no-argument BindPdu constructor does
   * nothing, and readBody starts at the fields after the header.
   */
  AlterContextPdu(NdrReader n, PduHeader h) throws IOException {
    n.traceBegin(this.getTypeTag());
    this.readBody(n, h);
    n.traceEnd();
  }

  /**
   * Writes fixed fields and a 52-byte zero block with byte 40 set to 23, then stores the bytes
   * written since s as authLength.
   */
  void writeAuth(NdrWriter n) throws IOException {
    n.traceBegin(decodeString2(""));
    int s = n.position();
    n.writeStringBytes(decodeString2(""), decodeString2(""));
    n.writeByte(0, decodeString2(""), decodeString2(""));
    n.writeUnsignedInt(3L, decodeString2(""), decodeString2(""));
    byte[] b = new byte[52];
    b[40] = 23;
    n.writeBytes(b, 0, b.length, decodeString2(""));
    n.traceEnd();
    this.authLength = n.position() - s;
  }

  /**
   * Same per-character XOR as BindPdu.decodeString, with a different five-value key.
   */
  private static String decodeString2(String string) {
    char[] c = string.toCharArray();
    int length = c.length;
    int n = 0;
    while (n < length) {
      int n2 = n;
      c[n2] = (char) (c[n2] ^ (0 != 0 ? 0 : (n % 5 == 0 ? 84 : (n % 5 == 1 ? 47 : (n % 5 == 2 ? 12 : (n % 5 == 3 ? 46 : 69))))));
      ++n;
    }
    return new String(c);
  }
}
