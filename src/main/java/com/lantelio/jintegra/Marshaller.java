/*
 * Converts method arguments and user structures between Java objects and an aligned, little-endian
 * wire stream, in both directions. Every value goes through two passes: the first writes or reads
 * fixed-size data and a 32-bit pointer id for each pointer-typed value, and the second handles the
 * data those ids refer to. The pass is selected by the shared inbound flag. On the reading side,
 * ids from the first pass are queued in pendingPointerIds and taken back in the same order by the
 * second pass, so the queue must be empty when a call finishes. buildRequest and readOutArgs act
 * on one call's arguments, while unmarshalArgs and marshalArgs act on a received call and its
 * reply; buildRequest needs setVersion and setUuid called first.
 */
package com.lantelio.jintegra;

import java.io.IOException;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

/**
 * Holds the state for one call: its member description, argument array, version pair, current
 * input stream and queue of pending pointer ids.
 */
public class Marshaller {
   /**
    * Describes the method being called; its params array gives each parameter's type code,
    * direction and array shape, and every marshalling loop indexes it in step with args.
    */
   MemberDesc desc;
   Uuid uuid;
   /**
    * Argument values by parameter position. Out and in/out parameters are held in one-element
    * arrays, and results are read from or stored into element 0.
    */
   Object[] args;
   /**
    * Zero means no version has been set; buildRequest refuses to run while majorVersion is still
    * zero.
    */
   int majorVersion = 0;
   int minorVersion = 0;
   static volatile int callCounter;
   /**
    * Reader used by readParam, readValue and unmarshalStruct; unmarshalArgs and readOutArgs
    * replace it before reading.
    */
   NdrReader stream;
   // true during the first pass over a value, false during the deferred second pass
   boolean inbound;
   /**
    * FIFO of pointer ids read in the first pass. The second pass removes them from the front in
    * the same order, so both passes must visit values in exactly the same sequence or ids will be
    * matched to the wrong values.
    */
   Vector pendingPointerIds;
   /**
    * Lazily cached Class object for VariantEnumeration, filled the first time readOutArgs has to
    * compare a holder's class against it.
    */
   static Class variantEnumerationClass;

   /**
    * Looks up the member description from the interface uuid and method number, and keeps the
    * supplied arguments for buildRequest.
    */
   Marshaller(Uuid uuid, int methodNumber, Object[] args) throws IOException, AutomationException {
      this.pendingPointerIds = new Vector();
      this.desc = InterfaceDesc.getMemberDesc(uuid, methodNumber);
      Log.log(3, decodeString("") + this.desc);
      this.args = args;
   }

   /**
    * Uses an already-resolved member description and leaves args null; unmarshalArgs builds the
    * argument array later.
    */
   Marshaller(MemberDesc desc) throws IOException, AutomationException {
      this.pendingPointerIds = new Vector();
      this.desc = desc;
      Log.log(3, decodeString("") + desc);
   }

   /**
    * The uuid stored here is written into the request header by buildRequest.
    */
   void setUuid(Uuid uuid) {
      this.uuid = uuid;
   }

   String getName() {
      return this.desc.name;
   }

   /**
    * Must be called with a nonzero major version before buildRequest; the pair is written as two
    * shorts at the start of the header.
    */
   void setVersion(int majorVersion, int minorVersion) {
      this.majorVersion = majorVersion;
      this.minorVersion = minorVersion;
   }

   /**
    * Sets only the reader; desc and args stay null, so only the struct and value readers can use
    * this instance.
    */
   Marshaller(NdrReader stream) {
      this.pendingPointerIds = new Vector();
      this.stream = stream;
   }

   /**
    * Reads the in parameters of an incoming call and builds the Java argument array, then checks
    * that every deferred pointer id was consumed.
    */
   Object[] unmarshalArgs(NdrReader stream) throws IOException {
      Object[] oldArgs = this.args;
      // The last entry of params is left out of the argument array; marshalArgs writes that slot
      // separately as the return value.
      this.args = new Object[this.desc.params.length - 1];
      // Values already present (for example from an earlier call) are copied over first, so an
      // omitted parameter keeps its earlier value instead of becoming null.
      if (oldArgs != null) {
         for (int index = 0; index < oldArgs.length && index < this.args.length; index++) {
            this.args[index] = oldArgs[index];
         }
      }
      this.stream = stream;
      // When a reflected method exists, its real parameter types decide the holder element types,
      // overriding the types kept in the description.
      Class[] paramTypes = this.desc.paramTypes;
      if (this.desc.method != null) {
         paramTypes = this.desc.method.getParameterTypes();
      }
      for (int index = 0; index < this.args.length; index++) {
         // Out-only parameters carry no incoming data; each gets a fresh one-element array of the
         // parameter's component type for the callee to fill.
         if (!this.desc.params[index].isIn()) {
            this.args[index] = Array.newInstance(paramTypes[index].getComponentType(), 1);
            continue;
         }
         Object value = readParam(this.desc.name, this.desc.params[index]);
         Log.log(3, decodeString("") + index + decodeString("") + this.desc.params[index].name + decodeString("") + value);
         // Omitted parameters are still read from the stream to keep the position right, but the
         // value is not stored.
         if (!this.desc.params[index].isOmitted()) {
            // In/out values are wrapped in a one-element holder so the callee can replace them and
            // marshalArgs can send the new value back.
            if (this.desc.params[index].isOut()) {
               this.args[index] = Array.newInstance(paramTypes[index].getComponentType(), 1);
               Array.set(this.args[index], 0, value);
            } else {
               this.args[index] = value;
            }
         }
      }
      // A leftover id means the first and second passes did not pair up, which would leave the
      // reader out of step.
      if (this.pendingPointerIds.isEmpty()) {
         return this.args;
      }
      throw new RuntimeException(ErrorMessages.UNCLAIMED_POINTER_IDS);
   }

   /**
    * Writes the reply: each out parameter's current holder value, then the return value taken from
    * dispatchThis.
    */
   void marshalArgs(NdrWriter stream, Object dispatchThis) throws IOException {
      // Offsets are counted from 8 for alignment, so alignment is measured relative to that base
      // rather than the start of the buffer.
      stream.setBaseOffset(8);
      // Only positions below args.length are written here; the final parameter slot is handled
      // below.
      for (int index = 0; index < this.args.length; index++) {
         if (this.desc.params[index].isOut()) {
            Log.log(3, decodeString("") + index + decodeString("") + this.desc.params[index].name + decodeString("") + Array.get(this.args[index], 0));
            writeParam(this.desc.name, this.desc.params[index], this.args[index], stream);
         }
      }
      int param = this.desc.params.length - 1;
      // The return value is written only if the last parameter is marked as the return value and
      // its type code is not 24. It is wrapped in a one-element array to match the holder shape
      // used for out parameters.
      if (param >= 0 && this.desc.params[param].isRetval() && this.desc.params[param].vt != 24) {
         Log.log(3, decodeString("") + dispatchThis);
         writeParam(this.desc.name, this.desc.params[param], new Object[]{dispatchThis}, stream);
      }
   }

   /**
    * Builds an outgoing request. It writes a fixed header and then every in parameter, each
    * through both passes.
    */
   NdrWriter buildRequest() throws IOException {
      NdrWriter stream = new NdrWriter(true, null);
      // Checked before anything is written, so a caller that skipped setVersion gets an exception
      // instead of a header with version zero.
      if (this.majorVersion == 0) {
         throw new RuntimeException(ErrorMessages.COM_VERSION_NOT_INITIALIZED);
      }
      // Alignment is measured from offset 40, and the writer is set to little-endian and padded
      // output before anything is written.
      stream.setBaseOffset(40);
      stream.setLittleEndian(true);
      stream.setAlignment(true);
      stream.traceBegin(this.desc.name + decodeString(""));
      stream.traceBegin(decodeString(""));
      stream.traceBegin(decodeString(""));
      // Header layout: major and minor version as shorts, two zero words, the uuid from setUuid,
      // then one more zero word.
      stream.writeShort(this.majorVersion, decodeString(""), decodeString(""));
      stream.writeShort(this.minorVersion, decodeString(""), decodeString(""));
      stream.traceEnd();
      stream.writeUnsignedInt(0L, decodeString(""), decodeString(""));
      stream.writeUnsignedInt(0L, decodeString(""), decodeString(""));
      stream.writeUuid(this.uuid, decodeString(""));
      stream.writeUnsignedInt(0L, decodeString(""), decodeString(""));
      stream.traceEnd();
      // Parameters are written in declaration order, skipping out-only ones, because the receiver
      // reads them back in the same order.
      for (int index = 0; index < this.desc.params.length; index++) {
         if (this.desc.params[index].isIn()) {
            writeParam(this.desc.name, this.desc.params[index], this.args[index], stream);
         }
      }
      return stream;
   }

   /**
    * Writes one parameter through both passes, handling by-holder unwrapping, open arrays, fixed
    * arrays and arrays sized by another parameter.
    */
   private void writeParam(String siblingPath, Param param, Object value, NdrWriter stream) throws IOException {
      Log.log(3, decodeString("") + param.name);
      this.inbound = true;
      // Clearing bit 0x4000 lets a code with that bit set share the case of the code without it;
      // for example, 16387 & -16385 gives 3.
      int vt = param.vt & (-16385);
      // Out parameters arrive as one-element holders, so the real value is element 0.
      if (param.isOut()) {
         Log.log(3, decodeString("") + param.name);
         value = Array.get(value, 0);
      }
      // Arrays with no fixed dimensions are handed to Variant with bit 8192 set in the code, and
      // Variant writes both the header and the elements.
      if (param.isArray() && param.fixedArrayDimensions == null) {
         Variant variant = new Variant(param.name, vt | 8192, value);
         variant.marshalArrayParam(stream, param.name);
         return;
      }
      // Fixed-size array: aligned to the element size, then every element through pass one, then
      // every element again through pass two. For example, three doubles give 3 first-pass writes
      // followed by 3 second-pass writes.
      if (param.isArray()) {
         stream.align(sizeOf(param));
         for (int index = 0; index < param.fixedArrayDimensions[0]; index++) {
            writeValue(param, Array.get(value, index), siblingPath + decodeString("") + param.name + "" + index + "", stream);
         }
         this.inbound = false;
         for (int index = 0; index < param.fixedArrayDimensions[0]; index++) {
            writeValue(param, Array.get(value, index), siblingPath + decodeString("") + param.name + "" + index + "", stream);
         }
      } else if (param.arraySizeParamIndex != -1) {
         int arraySize;
         if (this.desc.params[param.arraySizeParamIndex].isOut()) {
            arraySize = ((Number) Array.get(this.args[param.arraySizeParamIndex], 0)).intValue();
         } else {
            arraySize = ((Number) this.args[param.arraySizeParamIndex]).intValue();
         }
         // Array header: the count, a zero word, then the count again; readParam reads these three
         // words back and uses the third as the count.
         stream.writeUnsignedInt(arraySize, decodeString(""), decodeString(""));
         stream.writeUnsignedInt(0L, decodeString(""), decodeString(""));
         stream.writeUnsignedInt(arraySize, decodeString(""), decodeString(""));
         // With a count of 1, a non-array value is sent as the single element. For example, count
         // 1 and an Integer write 1,0,1 and then the Integer in each pass.
         if (arraySize == 1 && !value.getClass().isArray()) {
            writeValue(param, value, siblingPath + decodeString("") + param.name, stream);
            this.inbound = false;
            writeValue(param, value, siblingPath + decodeString("") + param.name, stream);
            return;
         }
         for (int index = 0; index < arraySize; index++) {
            writeValue(param, Array.get(value, index), siblingPath + decodeString("") + param.name + "" + index + "", stream);
         }
         this.inbound = false;
         for (int index = 0; index < arraySize; index++) {
            writeValue(param, Array.get(value, index), siblingPath + decodeString("") + param.name + "" + index + "", stream);
         }
      } else {
         // Plain value: one first-pass write and one second-pass write of the same object; the
         // second writes nothing for scalar codes.
         writeValue(param, value, siblingPath + decodeString("") + param.name, stream);
         this.inbound = false;
         writeValue(param, value, siblingPath + decodeString("") + param.name, stream);
      }
   }

   /**
    * Reads one parameter through both passes and returns the Java value, mirroring writeParam's
    * handling of open, fixed and counted arrays.
    */
   private Object readParam(String siblingPath, Param param) throws IOException {
      this.inbound = true;
      int vt = param.vt & (-16385);
      if (param.isArray()) {
         if (param.fixedArrayDimensions == null) {
            // An open array is preceded by its own pointer id and is read at once rather than
            // deferred; id 0 yields null.
            int pointerId = this.stream.readInt(param.name + decodeString(""), decodeString(""));
            Log.log(3, decodeString("") + pointerId + decodeString("") + param.name);
            if (pointerId != 0) {
               Variant variant = new Variant(param.name);
               Object array = variant.unmarshalArray(this.stream, param.vt);
               return array;
            }
            return null;
         } else if (param.fixedArrayDimensions.length != 1) {
            throw new RuntimeException(ErrorMessages.CANNOT_HANDLE_MULTI_DIMENTIONAL_ARRAYS);
         } else {
            // The array is created with the declared field's component type and the fixed length.
            // The first pass fills what it can, and null results leave an element unchanged.
            Object array = Array.newInstance(param.field.getType().getComponentType(), param.fixedArrayDimensions[0]);
            this.stream.align(sizeOf(param));
            for (int index = 0; index < param.fixedArrayDimensions[0]; index++) {
               Object newObj = readValue(param, null, param.name + "" + index + "");
               if (newObj != null) {
                  Array.set(array, index, newObj);
               }
            }
            this.inbound = false;
            // The second pass gives each element its first-pass value so structures and pointers
            // can be completed in place.
            for (int index = 0; index < param.fixedArrayDimensions[0]; index++) {
               Object obj = Array.get(array, index);
               Object newObj = readValue(param, obj, param.name + "" + index + "");
               if (newObj != null) {
                  Array.set(array, index, newObj);
               }
            }
            return array;
         }
      } else if (param.arraySizeParamIndex != -1) {
         // The first two header words are skipped; the third word is the element count.
         this.stream.readUnsignedInt(decodeString(""), decodeString(""));
         this.stream.readUnsignedInt(decodeString(""), decodeString(""));
         long count = this.stream.readUnsignedInt(decodeString(""), decodeString(""));
         this.inbound = true;
         Vector elements = new Vector();
         for (long index = 0; index < count; index++) {
            elements.addElement(readValue(param, null, param.name + "" + index + ""));
         }
         // Elements are collected first because the count is only known from the stream; they are
         // then copied into an array of assocClass.
         Object array = Array.newInstance(param.assocClass, elements.size());
         for (int index = 0; index < elements.size(); index++) {
            Array.set(array, index, elements.elementAt(index));
         }
         this.inbound = false;
         // Second pass over the same elements in the same order, so pointer ids queued in pass one
         // are consumed one for one.
         for (int index = 0; index < elements.size(); index++) {
            Object newObj = readValue(param, Array.get(array, index), param.name + "" + index + "");
            Array.set(array, index, newObj);
         }
         return array;
      } else {
         // A single value is read in the first pass, then passed back through the second pass,
         // which keeps scalars and fills deferred data.
         Object value = readValue(param, null, param.name);
         this.inbound = false;
         return readValue(param, value, param.name);
      }
   }

   /**
    * Writes one value. In the first pass it writes scalars and pointer ids; in the second pass it
    * writes the pointed-to data (strings, variants, interfaces, structures).
    */
   private void writeValue(Param param, Object obj, String siblingPath, NdrWriter ndrWriter) throws IOException {
      Number number;
      int vt = param.vt & (-16385);
      Uuid assocUuid = param.assocUuid;
      // First pass: the value is reduced to a Number for every numeric case.
      if (this.inbound) {
         // A Character becomes its code as a short ('A' becomes 65); any other non-number becomes
         // 0, which only the numeric cases ever use.
         if (obj instanceof Number) {
            number = (Number) obj;
         } else if (obj instanceof Character) {
            char c = ((Character) obj).charValue();
            number = new Short((short) c);
         } else {
            number = new Long(0L);
         }
         // Each case writes the width its code needs: 2 bytes, 4 bytes, 4-byte float, 8-byte
         // double, aligned 8-byte long, date, decimal or a single byte.
         switch (vt) {
            case 2:
            case 18:
               ndrWriter.writeShort(number.shortValue(), siblingPath, decodeString(""));
               return;
            case 3:
            case 19:
            case 22:
            case 23:
            case 24:
               ndrWriter.writeInt(number.intValue(), siblingPath, decodeString(""));
               return;
            case 4:
               ndrWriter.writeFloat(number.floatValue(), siblingPath, decodeString(""));
               return;
            case 5:
               ndrWriter.writeDouble(number.doubleValue(), siblingPath, decodeString(""));
               return;
            case 6:
            case 20:
            case 21:
               ndrWriter.writeLongAligned(number.longValue(), siblingPath, decodeString(""));
               return;
            case 7:
               ndrWriter.writeDate((Date) obj, siblingPath);
               return;
            // Codes 8 and 12 always get a fresh nonzero pointer id here, even for null, because
            // the second pass always writes a body for them.
            case 8:
            case 12:
               ndrWriter.align(4);
               ndrWriter.writeUnsignedInt(ndrWriter.nextPointerId(), null, null);
               return;
            // Codes 9 and 13 fall out of the switch to the shared code below, which writes id 0
            // for null.
            case 9:
            case 13:
               break;
            case 10:
            case 25:
               ndrWriter.writeUnsignedInt(number.longValue(), siblingPath, decodeString(""));
               return;
            // true is written as -1 and false as 0.
            case 11:
               if (obj != null) {
                  ndrWriter.writeShort(((Boolean) obj).booleanValue() ? -1 : 0, siblingPath, decodeString(""));
                  return;
               }
               ndrWriter.writeShort(-1, siblingPath, decodeString(""));
               return;
            case 14:
               ndrWriter.writeDecimal((BigDecimal) obj, siblingPath);
               return;
            case 16:
            case 17:
               ndrWriter.writeByte(number.byteValue(), siblingPath, decodeString(""));
               return;
            // Kind 1 is an embedded structure written in full here; any other kind is a reference
            // that writes only a pointer id, 0 when null.
            case 29:
               if (param.assocKind == 1) {
                  marshalStruct(obj, ndrWriter);
                  return;
               }
               ndrWriter.align(4);
               ndrWriter.writeUnsignedInt(obj == null ? 0L : ndrWriter.nextPointerId(), decodeString(""), decodeString(""));
               return;
            // The string is sent as a counted array of bytes with the same three-word header as
            // counted arrays (length, 0, length); null is sent as an empty string.
            case 30:
               String str = (String) obj;
               if (str == null) {
                  str = "";
               }
               if (str.length() == 0 || str.charAt(str.length() - 1) != 0) {
                  str = str + "";
               }
               ndrWriter.writeUnsignedInt(str.length(), decodeString(""), decodeString(""));
               ndrWriter.writeUnsignedInt(0L, decodeString(""), decodeString(""));
               ndrWriter.writeUnsignedInt(str.length(), decodeString(""), decodeString(""));
               ndrWriter.writeStringBytes(str, siblingPath);
               return;
            // A null value writes nothing at all for this code. Otherwise it uses the same counted
            // header as code 30, followed by UTF-16 characters.
            case 31:
               if (obj == null) {
                  return;
               }
               String sObj = (String) obj;
               if (sObj == null) {
                  sObj = "";
               }
               if (sObj.length() == 0 || sObj.charAt(sObj.length() - 1) != 0) {
                  sObj = sObj + "";
               }
               ndrWriter.writeUnsignedInt(sObj.length(), decodeString(""), decodeString(""));
               ndrWriter.writeUnsignedInt(0L, decodeString(""), decodeString(""));
               ndrWriter.writeUnsignedInt(sObj.length(), decodeString(""), decodeString(""));
               ndrWriter.writeUtf16(sObj, siblingPath);
               return;
            // Structures are written inline, with marshalStruct deciding which pass-one or
            // pass-two fields to emit.
            case 36:
               marshalStruct(obj, ndrWriter);
               return;
            default:
               throw new RuntimeException(ErrorMessages.translate(ErrorMessages.CANNOT_HANDLE_COM_TYPE, siblingPath, Integer.toString(vt)));
         }
         // Shared pointer-id write for codes 9 and 13: aligned to 4, and 0 for null so the second
         // pass knows there is no body.
         ndrWriter.align(4);
         ndrWriter.writeUnsignedInt(obj == null ? 0L : ndrWriter.nextPointerId(), decodeString(""), decodeString(""));
         return;
      }
      // Second pass: only pointer-typed values and structures have anything left to write.
      switch (vt) {
         case 8:
            ndrWriter.writeBstr((String) obj, siblingPath);
            return;
         // A non-null object is marshalled as an object reference for the interface id in
         // assocUuid, or for IID_IDISPATCH when none is given. Null writes nothing, matching the
         // zero id from pass one.
         case 9:
            if (obj != null) {
               Uuid iid = assocUuid == null ? ComConstants.IID_IDISPATCH : assocUuid;
               ProxyRegistry.marshalObject(obj, iid, null).marshal(ndrWriter, iid, false);
               return;
            }
            return;
         // A null value, or a variant of code 10 carrying 2147614724, is sent as a fresh code-10
         // variant with that number. Anything else is wrapped as a code-12 variant, aligned to 8
         // and marshalled.
         case 12:
            Variant variant;
            if (obj instanceof Variant) {
               Variant innerVariant = (Variant) obj;
               if (innerVariant.vt == 10 && innerVariant.returnValue == 2147614724L) {
                  variant = new Variant(siblingPath, 10, 2147614724L);
               } else {
                  variant = new Variant(siblingPath, 12, obj);
               }
            } else if (obj == null) {
               variant = new Variant(siblingPath, 10, 2147614724L);
            } else {
               variant = new Variant(siblingPath, 12, obj);
            }
            ndrWriter.align(8);
            variant.marshal(ndrWriter);
            return;
         // Same as code 9, but the default interface id is IID_IUNKNOWN.
         case 13:
            if (obj != null) {
               Uuid unknownIid = assocUuid == null ? ComConstants.IID_IUNKNOWN : assocUuid;
               ProxyRegistry.marshalObject(obj, unknownIid, null).marshal(ndrWriter, unknownIid, false);
               return;
            }
            return;
         // Kind 1 structures are sent inline again for their pass-two fields; any other non-null
         // object is marshalled as a reference for assocUuid.
         case 29:
            if (param.assocKind == 1) {
               marshalStruct(obj, ndrWriter);
               return;
            }
            if (obj != null) {
               ProxyRegistry.marshalObject(obj, assocUuid, null).marshal(ndrWriter, assocUuid, false);
               return;
            }
            return;
         case 36:
            marshalStruct(obj, ndrWriter);
            return;
         // Scalar codes were written fully in the first pass, so nothing follows them.
         default:
            return;
      }
   }

   /**
    * Writes the fields of a structure object for the current pass, in the order listed by its
    * StructDesc.
    */
   void marshalStruct(Object obj, NdrWriter ndrWriter) throws IOException {
      StructDesc structDesc = StructDesc.forClass(obj.getClass());
      Param[] params = structDesc.fields;
      // A class with no field list cannot be marshalled, so this fails before anything is written.
      if (params == null) {
         throw new RuntimeException(ErrorMessages.translate(ErrorMessages.DO_NOT_KNOW_HOW_TO_MARSHAL, structDesc));
      }
      // Only the first pass aligns, because the structure's start is fixed there and pass-two data
      // is laid out after it.
      if (this.inbound) {
         ndrWriter.align(structDesc.getAlignment());
      }
      ndrWriter.traceBegin(decodeString("") + structDesc.targetClass);
      for (int index = 0; index < params.length; index++) {
         Log.log(3, decodeString("") + params[index]);
         Object objValue = null;
         try {
            objValue = params[index].field.get(obj);
         } catch (IllegalAccessException ex) {
            Log.logError(ErrorMessages.translate(ErrorMessages.MARSHALLER_CANNOT_GET_FIELD, ex, params[index].field));
            throw new RuntimeException(ErrorMessages.translate(ErrorMessages.MARSHALLER_CANNOT_GET_FIELD, ex, params[index].field));
         }
         int vt = params[index].vt & (-16385);
         // Open array field. The first pass aligns to 4 and writes a fixed string in the array's
         // slot. The second pass marshals the array into a duplicate writer, then aligns and
         // copies those bytes in as one block.
         if (params[index].isArray()) {
            if (params[index].fixedArrayDimensions == null) {
               if (this.inbound) {
                  ndrWriter.align(4);
                  ndrWriter.writeStringBytes(decodeString(""), decodeString(""));
               } else {
                  Variant variant = new Variant(params[index].name, vt | 8192, objValue);
                  NdrWriter nestedStream = ndrWriter.duplicate();
                  variant.marshalArrayField(nestedStream, params[index].name);
                  ndrWriter.align(4);
                  byte[] bytes = nestedStream.toBytes();
                  ndrWriter.writeBytes(bytes, 0, bytes.length, decodeString(""));
               }
            } else if (this.inbound) {
               ndrWriter.align(sizeOf(params[index]));
               for (int element = 0; element < params[index].fixedArrayDimensions[0]; element++) {
                  writeValue(params[index], Array.get(objValue, element), params[index].name, ndrWriter);
               }
            } else {
               for (int element = 0; element < params[index].fixedArrayDimensions[0]; element++) {
                  Object arrayElement = Array.get(objValue, element);
                  writeValue(params[index], arrayElement, params[index].name + "" + element + "", ndrWriter);
               }
            }
         } else {
            // Non-array fields use the same per-value rules as parameters.
            writeValue(params[index], objValue, params[index].name, ndrWriter);
         }
      }
      ndrWriter.traceEnd();
   }

   /**
    * Reads the reply for every out parameter in order and stores each result in element 0 of its
    * holder, then checks that all deferred pointer ids were used.
    */
   void readOutArgs(NdrReader stream) throws IOException {
      this.stream = stream;
      for (int index = 0; index < this.desc.params.length; index++) {
         if (!this.desc.params[index].isOut()) {
            continue;
         }
         Object value = readParam(this.desc.name, this.desc.params[index]);
         Log.log(3, decodeString("") + index + decodeString("") + this.desc.params[index].name + decodeString("") + value);
         try {
            // A missing holder is replaced by a plain Object[1], so the result is still kept.
            if (this.args[index] == null) {
               Object[] newArg = {null};
               this.args[index] = newArg;
            }
            Array.set(this.args[index], 0, value);
         } catch (IllegalArgumentException ex) {
            if (this.args[index].getClass() == (variantEnumerationClass == null ? (variantEnumerationClass = VariantEnumeration.class) : variantEnumerationClass)) {
               Array.set(this.args[index], 0, new VariantEnumeration(value));
            } else {
               // Fallback for arrays: when both the holder element type and the value are arrays,
               // the value is converted to the holder's element type with Variant.coerceArray;
               // anything else fails with MARSHALLER_CANNOT_SET_VALUE.
               Class componentType = this.args[index].getClass().getComponentType();
               if (!componentType.isArray() || !value.getClass().isArray()) {
                  throw new RuntimeException(ErrorMessages.translate(ErrorMessages.MARSHALLER_CANNOT_SET_VALUE, new Object[]{value, this.args[index], this.desc.params[index]}));
               }
               try {
                  Array.set(this.args[index], 0, Variant.coerceArray(value, componentType.getComponentType()));
               } catch (Throwable t) {
                  throw new RuntimeException(ErrorMessages.translate(ErrorMessages.MARSHALLER_CANNOT_SET_VALUE, new Object[]{value, this.args[index], this.desc.params[index]}));
               }
            }
         }
      }
      // Ids left in the queue mean the reply was not fully consumed; they are included in the
      // error.
      if (this.pendingPointerIds.isEmpty()) {
         return;
      }
      throw new RuntimeException(ErrorMessages.translate(ErrorMessages.UNCLAIMED_POINTER_IDS, this.pendingPointerIds));
   }

   /**
    * Creates a marshaller with an empty id queue and no description, stream or arguments.
    */
   Marshaller() {
      this.pendingPointerIds = new Vector();
   }

   /**
    * Reads a structure of class cls for the current pass. The first pass creates the object and
    * reads inline fields; the second pass fills deferred data into the object passed in.
    */
   Object unmarshalStruct(Class cls, Object obj) throws IOException {
      StructDesc structDesc = StructDesc.forClass(cls);
      Param[] params = structDesc.fields;
      if (params == null) {
         throw new RuntimeException(ErrorMessages.translate(ErrorMessages.DO_NOT_KNOW_HOW_TO_MARSHAL, cls));
      }
      // Alignment happens only on the first pass, matching marshalStruct.
      if (this.inbound) {
         this.stream.align(structDesc.getAlignment());
      }
      this.stream.traceBegin(decodeString("") + structDesc.targetClass + decodeString("") + this.inbound);
      // Pass one starts from null and creates the object with its no-argument constructor. Pass
      // two must receive the object created in pass one, or it throws
      // STRUCTURE_NULL_ON_SECOND_PASS.
      if (obj == null) {
         if (!this.inbound) {
            throw new RuntimeException(ErrorMessages.STRUCTURE_NULL_ON_SECOND_PASS);
         }
         try {
            obj = cls.newInstance();
         } catch (InstantiationException ex) {
            Log.logError(ErrorMessages.translate(ErrorMessages.CREATE_INSTANCE_EXCEPTION, ex, cls));
            throw new RuntimeException(ErrorMessages.translate(ErrorMessages.CREATE_INSTANCE_EXCEPTION, ex, cls));
         } catch (IllegalAccessException ex) {
            Log.logError(ErrorMessages.translate(ErrorMessages.CREATE_INSTANCE_EXCEPTION, ex, cls));
            throw new RuntimeException(ErrorMessages.translate(ErrorMessages.CREATE_INSTANCE_EXCEPTION, ex, cls));
         }
      }
      // Fields are read in StructDesc order; a null result leaves the field unchanged, so pointer
      // placeholders from pass one keep the object's defaults until pass two.
      for (int index = 0; index < params.length; index++) {
         Log.log(3, decodeString("") + params[index]);
         Object fieldValue = null;
         if (params[index].isArray()) {
            if (params[index].fixedArrayDimensions == null) {
               if (this.inbound) {
                  // Open array field: pass one only queues its pointer id.
                  int pointerId = this.stream.readInt(params[index].name + decodeString(""), decodeString(""));
                  Log.log(3, decodeString("") + pointerId + decodeString("") + params[index].name);
                  this.pendingPointerIds.addElement(new Integer(pointerId));
               } else {
                  // Pass two takes the oldest queued id; a nonzero id means the array data follows
                  // and is read through Variant, while 0 leaves the field unchanged.
                  int pointerId = ((Integer) this.pendingPointerIds.firstElement()).intValue();
                  this.pendingPointerIds.removeElementAt(0);
                  Log.log(3, decodeString("") + pointerId + decodeString("") + params[index].name);
                  if (pointerId != 0) {
                     Variant variant = new Variant(params[index].name);
                     fieldValue = variant.unmarshalArray(this.stream, params[index].vt);
                  }
               }
            } else if (params[index].fixedArrayDimensions.length != 1) {
               throw new RuntimeException(ErrorMessages.CANNOT_HANDLE_MULTI_DIMENTIONAL_ARRAYS);
            } else {
               // Fixed array: pass one makes a new array of the declared length; pass two reuses
               // the array already stored in the field, so elements filled in pass one carry over.
               if (this.inbound) {
                  Log.log(3, decodeString("") + params[index].field);
                  fieldValue = Array.newInstance(params[index].field.getType().getComponentType(), params[index].fixedArrayDimensions[0]);
               } else {
                  Log.log(3, decodeString("") + params[index].field);
                  try {
                     fieldValue = params[index].field.get(obj);
                     if (fieldValue == null) {
                        Log.logError(ErrorMessages.translate(ErrorMessages.INTERNAL_ERROR_ON, obj));
                     }
                  } catch (IllegalAccessException ex) {
                     Log.logError(ErrorMessages.translate(ErrorMessages.MARSHALLER_CANNOT_GET_FIELD, ex, params[index].field));
                     throw new RuntimeException(ErrorMessages.translate(ErrorMessages.MARSHALLER_CANNOT_GET_FIELD, ex, params[index].field));
                  }
               }
               // As in marshalStruct, only the first pass aligns to the element size.
               if (this.inbound) {
                  this.stream.align(sizeOf(params[index]));
               }
               for (int element = 0; element < params[index].fixedArrayDimensions[0]; element++) {
                  Object oldElement = null;
                  if (!this.inbound) {
                     oldElement = Array.get(fieldValue, element);
                  }
                  Object newObj = readValue(params[index], oldElement, params[index].name + "" + element + "");
                  if (newObj != null) {
                     Array.set(fieldValue, element, newObj);
                  }
               }
            }
         } else {
            // For other fields, pass two starts from the value read in pass one, so scalars come
            // back unchanged and nested structures or pointers are completed.
            if (!this.inbound) {
               try {
                  fieldValue = params[index].field.get(obj);
               } catch (IllegalAccessException ex) {
                  Log.logError(ErrorMessages.translate(ErrorMessages.MARSHALLER_CANNOT_GET_FIELD, ex, params[index].field));
                  throw new RuntimeException(ErrorMessages.translate(ErrorMessages.MARSHALLER_CANNOT_GET_FIELD, ex, params[index].field));
               }
            }
            fieldValue = readValue(params[index], fieldValue);
         }
         if (fieldValue != null) {
            try {
               Log.log(3, decodeString("") + params[index].name + decodeString("") + fieldValue);
               params[index].field.set(obj, fieldValue);
            } catch (IllegalAccessException ex) {
               Log.logError(ErrorMessages.translate(ErrorMessages.MARSHALLER_CANNOT_SET_FIELD, ex, params[index].field));
               throw new RuntimeException(ErrorMessages.translate(ErrorMessages.MARSHALLER_CANNOT_SET_FIELD, ex, params[index].field));
            }
         }
      }
      this.stream.traceEnd();
      return obj;
   }

   /**
    * Convenience form that uses the parameter's own name as the trace path.
    */
   private Object readValue(Param param, Object oldValue) throws IOException {
      return readValue(param, oldValue, param.name);
   }

   /**
    * Reads one value for the current pass. In the first pass it returns scalars or queues pointer
    * ids and returns null. In the second pass it returns the old scalar or reads the data a queued
    * id points to.
    */
   private Object readValue(Param param, Object oldValue, String siblingPath) throws IOException {
      int vt = param.vt & (-16385);
      // First pass: each scalar case reads its fixed width and boxes it; booleans are true for any
      // nonzero short.
      if (this.inbound) {
         switch (vt) {
            case 2:
            case 18:
               return new Short(this.stream.readShort(decodeString(""), siblingPath));
            case 3:
            case 19:
            case 22:
            case 23:
               return new Integer(this.stream.readInt(decodeString(""), siblingPath));
            case 4:
               return new Float(this.stream.readFloat(decodeString(""), siblingPath));
            case 5:
               return new Double(this.stream.readDouble(decodeString(""), siblingPath));
            case 6:
            case 20:
            case 21:
               return new Long(this.stream.readAlignedLong(decodeString(""), siblingPath));
            case 7:
               return this.stream.readDate(siblingPath);
            case 8:
            case 9:
            case 12:
            case 13:
               break;
            case 10:
            case 25:
               return new Long(this.stream.readUnsignedInt(siblingPath, decodeString("")));
            case 11:
               return new Boolean(this.stream.readShort(siblingPath, decodeString("")) != 0);
            case 14:
               return this.stream.readDecimal(siblingPath);
            case 16:
            case 17:
               return new Byte((byte) this.stream.readByte(decodeString(""), siblingPath));
            case 29:
               // Kinds 3, 4 and 5 are references: only the id is queued now. Kind 1 is an inline
               // structure; other kinds are rejected.
               if (param.assocKind == 4 || param.assocKind == 3 || param.assocKind == 5) {
                  int pointerId = this.stream.readInt(siblingPath + decodeString(""), decodeString(""));
                  Log.log(3, decodeString("") + pointerId + decodeString("") + siblingPath);
                  this.pendingPointerIds.addElement(new Integer(pointerId));
                  return null;
               } else if (param.assocKind == 1) {
                  return unmarshalStruct(param.assocClass, oldValue);
               } else {
                  throw new RuntimeException(ErrorMessages.translate(ErrorMessages.TKIND_NOT_SUPPORTED, Integer.toString(param.assocKind), param));
               }
            // Counted byte string: the first header word is the length, and the next two words are
            // read and ignored. A trailing zero is removed, so length 4 "abc\0" gives "abc".
            case 30:
               int size = (int) this.stream.readUnsignedInt(decodeString(""), decodeString(""));
               this.stream.readUnsignedInt(decodeString(""), decodeString(""));
               this.stream.readUnsignedInt(decodeString(""), decodeString(""));
               String ansiValue = this.stream.readFixedString(size, siblingPath);
               // The size check keeps an empty string from indexing position -1.
               if (size != 0 && ansiValue.charAt(size - 1) == 0) {
                  ansiValue = ansiValue.substring(0, size - 1);
               }
               return ansiValue;
            // Same layout as code 30, but the length counts UTF-16 characters.
            case 31:
               int wideSize = (int) this.stream.readUnsignedInt(decodeString(""), decodeString(""));
               this.stream.readUnsignedInt(decodeString(""), decodeString(""));
               this.stream.readUnsignedInt(decodeString(""), decodeString(""));
               String wideValue = this.stream.readWideChars(siblingPath, wideSize);
               if (wideSize != 0 && wideValue.charAt(wideSize - 1) == 0) {
                  wideValue = wideValue.substring(0, wideSize - 1);
               }
               return wideValue;
            case 36:
               return unmarshalStruct(param.assocClass, oldValue);
            default:
               throw new RuntimeException(ErrorMessages.translate(ErrorMessages.CANNOT_HANDLE_COM_TYPE, siblingPath, Integer.toString(vt)));
         }
         // pointer types: only the referent id is read now, the value follows in the second pass
         int pointerId = this.stream.readInt(siblingPath + decodeString(""), decodeString(""));
         // Codes 8, 9, 12 and 13 reach this point and queue their id, in the same order writeValue
         // wrote them.
         Log.log(3, decodeString("") + pointerId + decodeString("") + siblingPath);
         this.pendingPointerIds.addElement(new Integer(pointerId));
         return null;
      }
      // Second pass: scalars were fully read in pass one and are returned as they are.
      switch (vt) {
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 10:
         case 11:
         case 14:
         case 16:
         case 17:
         case 18:
         case 19:
         case 20:
         case 21:
         case 22:
         case 23:
         case 25:
         case 30:
         case 31:
            return oldValue;
         case 36:
            return unmarshalStruct(param.assocClass, oldValue);
         default:
            // Inline structures are completed in place without using an id. Every other code takes
            // the next queued id, and id 0 means the value was null.
            if (vt == 29 && param.assocKind == 1) {
               return unmarshalStruct(param.assocClass, oldValue);
            }
            int pointerId = ((Integer) this.pendingPointerIds.firstElement()).intValue();
            this.pendingPointerIds.removeElementAt(0);
            if (pointerId == 0) {
               return null;
            }
            switch (vt) {
               // Code 8 is read with readBstr; codes 9 and 13 are object references, resolved
               // first through ProxyRegistry and otherwise turned into a new proxy for the
               // reference's own interface id.
               case 8:
                  return this.stream.readBstr(siblingPath);
               case 9:
               case 13:
                  StdObjRef objRef = new StdObjRef(false, this.stream);
                  Object theObject1 = ProxyRegistry.resolveRef(objRef);
                  if (theObject1 == null) {
                     theObject1 = InterfaceDesc.createProxy(objRef, objRef.iid);
                  }
                  return theObject1;
               // A variant is aligned to 8 before reading, and its Java value is returned.
               case 12:
                  Variant variantRetVal = new Variant(siblingPath);
                  this.stream.align(8);
                  variantRetVal.unmarshal(this.stream);
                  return variantRetVal.getVARIANT();
               case 29:
                  // References of kinds 3, 4 and 5 are resolved through ProxyRegistry if already
                  // known. Otherwise they are wrapped by the parameter when it names a class, or
                  // made into a proxy for assocUuid.
                  if (param.assocKind == 4 || param.assocKind == 3 || param.assocKind == 5) {
                     StdObjRef objRef2 = new StdObjRef(false, this.stream);
                     Object theObject = ProxyRegistry.resolveRef(objRef2);
                     if (theObject != null) {
                        return theObject;
                     }
                     if (param.assocClass != null) {
                        return param.wrap(objRef2);
                     }
                     Object iface = InterfaceDesc.createProxy(objRef2, param.assocUuid);
                     return iface;
                  } else if (param.assocKind == 1) {
                     return unmarshalStruct(param.assocClass, oldValue);
                  } else {
                     throw new RuntimeException(ErrorMessages.translate(ErrorMessages.TKIND_NOT_SUPPORTED, Integer.toString(param.assocKind), param));
                  }
               default:
                  throw new RuntimeException(ErrorMessages.translate(ErrorMessages.CANNOT_HANDLE_COM_TYPE, siblingPath, Integer.toString(vt)));
            }
      }
   }

   /**
    * Returns the alignment (and element size) used for a value's code: 1, 2, 4 or 8 bytes. For
    * example, 16389 & -16385 gives 5, which returns 8. Unknown codes are logged and return 0.
    */
   static int sizeOf(Param param) {
      switch (param.vt & (-16385)) {
         case 2:
         case 11:
         case 18:
            return 2;
         case 3:
         case 4:
         case 8:
         case 9:
         case 10:
         case 13:
         case 19:
         case 22:
         case 23:
         case 25:
            return 4;
         case 5:
         case 6:
         case 7:
         case 12:
         case 20:
         case 21:
            return 8;
         case 16:
         case 17:
            return 1;
         case 29:
            // References of kinds 3, 4 and 5 align like a pointer id, on 4 bytes.
            if (param.assocKind == 4 || param.assocKind == 3 || param.assocKind == 5) {
               return 4;
            }
            break;
         case 36:
            break;
         default:
            Log.logError(ErrorMessages.translate(ErrorMessages.UNKNOWN_ALIGNMENT_FOR, param));
            return 0;
      }
      // Structure codes reach this point: an array of them aligns on 4, otherwise the structure
      // class's own alignment is used.
      return param.isArray() ? 4 : StructDesc.alignmentOf(param.assocClass);
   }

   /**
    * Loads a class by name, rethrowing a missing class as NoClassDefFoundError so callers need not
    * handle a checked exception.
    */
   static Class loadClass(String name) {
      Class cls;
      try {
         cls = Class.forName(name);
      } catch (ClassNotFoundException ex) {
         throw new NoClassDefFoundError(ex.getMessage());
      }
      return cls;
   }

   /**
    * XORs each character with a key that repeats every five positions; because XOR undoes itself,
    * decoding an encoded string gives back the original.
    */
   private static String decodeString(String key) {
      char[] chars = key.toCharArray();
      int len = chars.length;
      for (int i = 0; i < len; i++) {
         int pos = i;
         chars[pos] = (char) (chars[pos] ^ ((char) (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 15 : 90 : 64 : 8 : 102)));
      }
      return new String(chars);
   }
}
