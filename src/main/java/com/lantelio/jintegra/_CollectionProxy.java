/*
 * A Dispatch subclass that describes a five-member collection interface and registers it by its
 * iid when the class loads. It also offers helpers that turn an object into an enumeration.
 * findCollectionHandler tries each helper class in order. wrapEnumeration wraps the _NewEnum
 * result of the first helper that accepts the object in a Variant.
 */
package com.lantelio.jintegra;

import java.io.IOException;
import java.util.Enumeration;

public class _CollectionProxy extends com.lantelio.jintegra.Dispatch
    {
    private static final String[] handlerClassNames = new String[]
        {
        decodeString(""),
        decodeString("")
        };
        
    /**
    * Returns the first listed helper class that can handle the object, or null if none can.
    */
    static com.lantelio.jintegra.Collectionable findCollectionHandler(Object o)
        {
        for(int i=0; i<handlerClassNames.length; i++)
            {
            try{
               Class helperClass = Class.forName(handlerClassNames[i]);
               // A new helper is created through its no-argument constructor on every call.
               Collectionable helper = (Collectionable)helperClass.newInstance();
               if(helper.canHandle(o))
                   return helper;
               }
            catch(Throwable t)
               {
               }
            }
        // Also reached when every helper class fails to load, cast or construct, since each
        // Throwable is swallowed and the next name is tried.
        return null;
        }

    static Variant wrapEnumeration(Object o) throws IOException
        {
        Collectionable s = findCollectionHandler(o);
        // Returns null when no helper accepts the object.
        if(s!=null)
            {
            Enumeration e = s._NewEnum();
            Log.log(3, decodeString("") + o + decodeString("") + e);
            return new Variant(decodeString(""), 9, new EnumerationWrapper(e));
            }
        return null;
        }

    protected String getJintegraVersion()
        {
        return ErrorMessages.CONFIG_VERSION;
        }

    /**
     * The cache fields are declared further down and have no initializers. Static initialization
     * runs in textual order, so here the cache is still null and loadClass runs. The value it
     * stores is not overwritten later. A missing class throws NoClassDefFoundError and fails the
     * initialization of this class.
     */
    public static final Class targetClass = (_CollectionProxy.targetClassCache==null?(_CollectionProxy.targetClassCache=loadClass(decodeString(""))):_CollectionProxy.targetClassCache);
      
	/**
	 * After the first member loads the variant class into variantClassCache, later members reuse
	 * the cached class.
	 */
	static InterfaceDesc collectionInterface = new InterfaceDesc(new Uuid(decodeString("")), (_CollectionProxy.interfaceClassCache==null?(_CollectionProxy.interfaceClassCache=loadClass(decodeString(""))):_CollectionProxy.interfaceClassCache), null, 7, 
		new MemberDesc[] {
		new MemberDesc(decodeString(""), new Class[] {(_CollectionProxy.variantClassCache==null?(_CollectionProxy.variantClassCache=loadClass(decodeString(""))):_CollectionProxy.variantClassCache)}, new Param[]{
			new Param(decodeString(""), 16396, 2, 8, null, null), 
			new Param(decodeString(""), 12, 20, 8, null, null)}),
		new MemberDesc(decodeString(""), new Class[] {(_CollectionProxy.variantClassCache==null?(_CollectionProxy.variantClassCache=loadClass(decodeString(""))):_CollectionProxy.variantClassCache), (_CollectionProxy.variantClassCache==null?(_CollectionProxy.variantClassCache=loadClass(decodeString(""))):_CollectionProxy.variantClassCache), (_CollectionProxy.variantClassCache==null?(_CollectionProxy.variantClassCache=loadClass(decodeString(""))):_CollectionProxy.variantClassCache), (_CollectionProxy.variantClassCache==null?(_CollectionProxy.variantClassCache=loadClass(decodeString(""))):_CollectionProxy.variantClassCache)}, new Param[]{
			new Param(decodeString(""), 16396, 2, 8, null, null), 
			new Param(decodeString(""), 16396, 10, 8, null, null), 
			new Param(decodeString(""), 16396, 10, 8, null, null), 
			new Param(decodeString(""), 16396, 10, 8, null, null), 
			new Param("", 24, 8, -842150451, null, null)}),
		new MemberDesc(decodeString(""), new Class[] {}, new Param[]{
			new Param(decodeString(""), 3, 20, 8, null, null)}),
		new MemberDesc(decodeString(""), new Class[] {(_CollectionProxy.variantClassCache==null?(_CollectionProxy.variantClassCache=loadClass(decodeString(""))):_CollectionProxy.variantClassCache)}, new Param[]{
			new Param(decodeString(""), 16396, 2, 8, null, null), 
			new Param("", 24, 8, -842150451, null, null)}),
        new MemberDesc(decodeString(""), new Class[] {}, new Param[] {
                new Param(decodeString(""), 13, 20, 8, null, null)}) 
		});

	static 
        	{ 
	        // This block follows the field initializer in the text, so collectionInterface is
	        // already built. It is recorded both in the iid map and through registerIid.
	        InterfaceDesc.interfacesByIid.put(_CollectionProxy.collectionInterface.iid, _CollectionProxy.collectionInterface); 
        	InterfaceDesc.registerIid(_CollectionProxy.collectionInterface.iid);
        	}
    static Class targetClassCache;
    static Class interfaceClassCache;
    static Class variantClassCache;

    /**
     * Rethrows ClassNotFoundException as an unchecked error, so it can be used inside field
     * initializers.
     */
    static Class loadClass(String s)
        {
        try{ return Class.forName(s);}
        catch(ClassNotFoundException ce) { throw new NoClassDefFoundError(ce.getMessage()); }
        }

    private static String decodeString(String s)
        {
        char[] cA = s.toCharArray();
        for(int i=0, n=cA.length; i<n; i++)
            cA[i] = (char)(cA[i] ^ ("\036{:.b".charAt(i%5)));
        return new String(cA);
        }


    }
