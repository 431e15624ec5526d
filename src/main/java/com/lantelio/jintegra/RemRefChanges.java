/*
 * Holds one object's reference changes: an id, a refs value, and two lists of Long values to add
 * and delete. readChanges parses this layout from a stream, and writeParams writes the same layout
 * as operation 2. readResults reads back an id, flags and a reserved word, and writeRelease writes
 * a short form with no lists. The no-argument constructor starts with empty lists, and readChanges
 * replaces both lists instead of appending to them.
 */
package com.lantelio.jintegra;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

//============================
// class RemRefChanges
//============================
class RemRefChanges extends Rpc{
	
	/**
	 * Every element must be a Long, because writeParams casts each one while writing.
	 */
	Vector add;
	Vector del;
	long objectId;
	int flags;
	long reserved;
    int refs;
	
	public Vector getAdd(){
		return(add);
	}

	public Vector getDel(){
		return(del);
	}

	long getObjectId(){
		return objectId;
	}

	void setObjectId(long objectId){
		this.objectId = objectId;
	}

	RemRefChanges(Vector add, Vector del, long objectId,int refs){
		this.add = add;
		this.del = del;
		this.objectId = objectId;
        this.refs = refs;
	}
	
	RemRefChanges(){
		add = new Vector();
		del = new Vector();
	}
	
	String getName(){return(decode(""));}
	
	void readChanges(NdrReader in) throws IOException {
        // Turns alignment on for the reader and leaves it on after returning.
        in.setAlignment(true);
        
        in.traceBegin(decode(""));
        
        add = new Vector();
        del = new Vector();
        objectId = in.readLong(decode(""), decode(""));
        
		
        refs = in.readUnsignedShort(decode(""), decode(""));
		// These two counts set the loop lengths below. For example, cr_add 2 and cr_del 0 reads
		// two add values and no delete values, but both lists' header words are still read.
		int cr_add = in.readUnsignedShort(decode(""), decode(""));
		int cr_del = in.readUnsignedShort(decode(""), decode(""));
		// These two skipped words sit where writeParams writes a pointer id and the list size.
		in.readUnsignedInt(decode(""), decode(""));
		in.readUnsignedInt(decode(""), decode(""));
		in.traceBegin(decode(""));
	    
		for (int count = 0; count < cr_add; count++){
			add.addElement(new Long(in.readLong(decode(""),decode(""))));
		}  

		in.traceEnd();

		in.readUnsignedInt(decode(""), decode(""));
		in.readUnsignedInt(decode(""), decode(""));
		in.traceBegin(decode(""));

		for (int count = 0; count < cr_del; count++){
			del.addElement(new Long(in.readLong(decode(""),decode(""))));
		}

		in.traceEnd();

		in.traceEnd();
	}
	 
	void writeParams(NdrWriter out) throws IOException{
		out.traceBegin(decode(""));

		out.writeLongAligned(objectId, decode(""), decode(""));
		out.writeShort(refs, decode(""), decode(""));
		out.writeShort(add.size(), decode(""), decode(""));
		out.writeShort(del.size(), decode(""), decode(""));
		// Each list is preceded by a fresh pointer id from the writer and its size, repeated from
		// the header, so the header counts and the per-list counts come from the same size()
		// calls.
		out.writeUnsignedInt(out.nextPointerId(), decode(""), decode(""));
		out.writeUnsignedInt(add.size(), decode(""), decode(""));

		out.traceBegin(decode(""));

		Enumeration eA = add.elements();
		while(eA.hasMoreElements()){
			out.writeLongAligned(((Long)eA.nextElement()).longValue(), decode(""), decode(""));  
		}

		out.traceEnd();

		out.writeUnsignedInt(out.nextPointerId(), decode(""), decode(""));
		out.writeUnsignedInt(del.size(), decode(""), decode(""));
		out.traceBegin(decode(""));

		Enumeration eD = del.elements();
		while(eD.hasMoreElements()){
			out.writeLongAligned(((Long)eD.nextElement()).longValue(), decode(""), decode(""));  
		}

		out.traceEnd();

		out.traceEnd();
	}
	
	void readResults(NdrReader in) throws IOException{
	    in.traceBegin(decode(""));

	    // The returned id overwrites the objectId that was sent.
	    objectId = in.readLong(decode(""), decode(""));
	    flags = in.readInt(decode(""), decode(""));
	    reserved = in.readUnsignedInt(decode(""), decode(""));

	    in.traceEnd();
	}

	/**
	 * Writes objectId, a zero short and the caller's interfacePointerUid, with no lists;
	 * writeParams does not use it.
	 */
	void writeRelease(NdrWriter out, long interfacePointerUid) throws IOException
	{
	    out.traceBegin(decode(""));

	    out.writeLongAligned(objectId, decode(""), decode(""));
	    out.writeShort(0, decode(""), decode(""));
	    out.writeUnsignedInt(interfacePointerUid, decode(""), decode(""));

	    out.traceEnd();
	}

	int getOpnum(){return(0x02);}

	// Restores a string scrambled with a repeating five-value XOR key
	private static String decode(String s){
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++){
			int key;
			switch (i % 5){
				case 0: key = 46; break;
				case 1: key = 7; break;
				case 2: key = 2; break;
				case 3: key = 4; break;
				default: key = 115; break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return(new String(chars));
	}

};
