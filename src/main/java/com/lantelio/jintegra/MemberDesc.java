package com.lantelio.jintegra;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Method;

/**
 * Stuff to help with reflective access to a method or field.
 * 
 */
public class MemberDesc {
    
    //
    // Instance Data 
    //
    /**
     * Name of the member.
     */
  
    String name;

    /**
     * Parameter types for the member.
     */
  
    Class[] paramTypes;

    /**
     * Info for parameters.
     */
  
    Param[] params;

    /**
     * The member
     */
  
    Member member;

    /**
     * Does this member represent a field
     */
  
    boolean isField;

    /**
     * Method found by name on the single parameter type.
     */
  
    Method method;

    /**
     * Constructor of the single parameter type.
     */
  
    Constructor constructor;

	/**
     * Cached references to avoid repeatedly calling Class.forName().
     */
 	static Class cachedClass;

	/**
	 * Dispatch ID.
	 */

	int dispatchId;

    //
    // Constructors
    //
    
    /**
     * Constructor
     *
     * @param name - the name of the memberDesc.
     * @param paramTypes the parameter types of the member.
     */

    public MemberDesc(String name, Class[] paramTypes, Param[] parameters) {
    	this(name, 0, paramTypes, parameters, false);
    }

    /**
     * Constructor
     *
     * @param name - the name of the memberDesc.
     * @param paramTypes the parameter types of the member.
     */

    public MemberDesc(String name, Class[] paramTypes, Param[] parameters, boolean fieldFlag) {
    	this(name, 0, paramTypes, parameters, fieldFlag);
    }

    /**
     * Constructor
     *
     * @param name - the name of the memberDesc.
     * @param paramTypes the parameter types of the member.
     */

    public MemberDesc(String name,  int dispatchId, Class[] paramTypes, Param[] parameters) {
    	this(name, dispatchId, paramTypes, parameters, false);
    }

    /**
     * Constructor
     *
     * @param name - the name of the memberDesc.
     * @param paramTypes the parameter types of the member.
     */

    public MemberDesc(String name, int dispatchId, Class[] paramTypes, Param[] parameters, boolean fieldFlag) {
        this.name = name;
        this.paramTypes = paramTypes;
        this.params = parameters;
        this.isField = fieldFlag;
		this.dispatchId = dispatchId;
    }
    
    /**
     * Resolve this memberDesc.
     */

    public synchronized void resolve(Class caller, boolean loadFlag) throws NoSuchMethodException, NoSuchFieldException
    {
    	if (this.isField == false)
    	{
	        this.member = caller.getMethod(this.name, this.paramTypes);
			if ((loadFlag) && (paramTypes.length == 1) && (paramTypes[0].isPrimitive() == false))
			{
				try {
					constructor = paramTypes[0].getConstructor(cachedClass==null ? (cachedClass = loadClass(decodeString(""))) : cachedClass);

				// Look for a method with the expected name on the parameter type.
				Method [] methods = paramTypes[0].getMethods();

				for (int i = 0; i < methods.length; i++)
				{
					if (methods [i].getName().equals(decodeString("")))
					{
						method = methods [i];
						break;
					}
				}
				} catch (NoSuchMethodException ex)
				{
					// Not an error - it was just a probing getConstructor
				}
			} 
    	}
		else {
	        this.member = caller.getField(this.name);
	    }
    }

    /**
     * Print function.
     */

	public String toString()
	{
		if (paramTypes == null)
		{
			return name + "";

		}
		else
		{
			String ret = name + "";
			for (int i = 0; i < paramTypes.length; i++)
			{
				if (i != 0)
				{
					ret += decodeString(""); 
				}
				ret += paramTypes [i];
			}
			ret += "";
			return ret;
		}
	}

    static Class loadClass(String className)
    {
        Class loadedClass = null;
        try {
            loadedClass = Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
        return loadedClass;
    }


	private static String decodeString(String src)
	{
		char[] way = src.toCharArray();
		int len = way.length;
		for(int i=0; i<len; i++)
		{
			way[i] = (char)(way[i] ^ new int[] {
				0x15, 0x45, 0x73, 0xe, 0x4b}[i % 5]);
		}
		return new String(way);
	}
}
