package com.lantelio.jintegra;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A Java object as COM clients see it: IDispatch by reflection on its public methods, properties
 * (get/set/is methods) and fields, calls of custom interfaces, and the sinks of its Java events.
 */
abstract class ObjectProxy
{
	/** Delay before a reference count of one held by the runtime itself is dropped; 0 keeps none. */
	static long releaseDelay;

	/**
	 * Maps each class to its upper-case member names. DISPIDs are positions in these lists, so a
	 * list is never changed once cached.
	 */
	private static final Hashtable namesByClass = new Hashtable();

	Object target;
	Object context;
	Hashtable connectionPoints = new Hashtable();
	long countZeroTime;
	private final Hashtable intermediaries = new Hashtable();
	private Object listener;

	ObjectProxy(Object target, Object context)
	{
		this.target = target;
		this.context = context;
	}

	Object getThreadContext()
	{
		return context;
	}

	Object getCausality()
	{
		return context;
	}

	abstract void release();

	void expire()
	{
		release();
	}

	void setListener(Object listener)
	{
		this.listener = listener;
	}

	/** The name of the Java class that a generated proxy registered for an interface id. */
	static String interfaceNameFor(Uuid iid)
	{
		InterfaceDesc d = InterfaceDesc.forIid(iid);
		return d == null ? null : d.javaClass.getName();
	}

	Class classForName(String name)
	{
		try
		{
			// Uses the target's class loader, or this class's loader when the target comes from
			// the bootstrap loader.
			return name == null ? null : Class.forName(name, true, target.getClass().getClassLoader() == null ? ObjectProxy.class.getClassLoader() : target.getClass().getClassLoader());
		}
		catch (ClassNotFoundException e)
		{
			return null;
		}
	}

	/** The listener interface of an event set: the class itself, or the first interface it implements. */
	Object eventSetOf(Class c)
	{
		if (c == null || c.isInterface()) return c;
		Class[] itfs = c.getInterfaces();
		// A class with no interfaces gives null. With several interfaces, only the first is taken.
		return itfs.length == 0 ? null : itfs[0];
	}

	/** The target's add-listener method of an event set. */
	Method findAddListenerMethod(String name, Object eventSet)
	{
		if (!(eventSet instanceof Class)) return null;
		Method[] ms = target.getClass().getMethods();
		for (int i = 0; i < ms.length; i++)
		{
			Class[] p = ms[i].getParameterTypes();
			// Returns the first public add... method whose single parameter is exactly the
			// event-set type. getMethods has no fixed order, so with several matches the one found
			// may vary.
			if (ms[i].getName().startsWith("add") && p.length == 1 && p[0] == eventSet) return ms[i];
		}
		return null;
	}

	/** The remove-listener method that matches an add-listener method. */
	Method findRemoveListenerMethod(Method addMethod)
	{
		if (addMethod == null) return null;
		try
		{
			// addFooListener pairs with removeFooListener taking the same parameter types.
			return target.getClass().getMethod("remove" + addMethod.getName().substring(3), addMethod.getParameterTypes());
		}
		catch (NoSuchMethodException e)
		{
			return null;
		}
	}

	void loadInterface(Uuid iid)
	{
		InterfaceDesc d = InterfaceDesc.forIid(iid);
		if (d == null) return;
		for (int i = 0; i < d.members.length; i++)
		{
			try
			{
				// A failure is logged and skipped so that the other members still resolve.
				// callMethod resolves a member left unset on first use.
				if (d.members[i].member == null) d.members[i].resolve(d.javaClass, false);
			}
			catch (Exception e)
			{
				Log.log(3, e.toString());
			}
		}
	}

	void addIntermediary(Uuid iid, Collectionable c)
	{
		intermediaries.put(iid, c);
	}

	private static Vector namesOf(Class c)
	{
		synchronized (namesByClass)
		{
			Vector names = (Vector) namesByClass.get(c);
			if (names != null) return names;
			names = new Vector();
			Method[] ms = c.getMethods();
			for (int i = 0; i < ms.length; i++)
			{
				add(names, ms[i].getName());
				String n = ms[i].getName();
				// getColor and setColor add COLOR only once, and isVisible adds VISIBLE. The
				// length tests keep a bare "get" or "is" from adding an empty name.
				if (n.length() > 3 && (n.startsWith("get") || n.startsWith("set"))) add(names, n.substring(3));
				if (n.length() > 2 && n.startsWith("is")) add(names, n.substring(2));
			}
			Field[] fs = c.getFields();
			for (int i = 0; i < fs.length; i++)
			{
				add(names, fs[i].getName());
			}
			namesByClass.put(c, names);
			return names;
		}
	}

	private static void add(Vector names, String name)
	{
		// Names are upper-cased so lookup ignores case, and each is kept once so every name has a
		// single DISPID.
		if (!names.contains(name.toUpperCase())) names.addElement(name.toUpperCase());
	}

	/** DISPIDs are the positions, from 1, of the member names of the target's class; -1 for an unknown name. */
	int getIdOfName(String name)
	{
		int i = namesOf(target.getClass()).indexOf(name.toUpperCase());
		// The third name gets DISPID 3. The numbering follows getMethods order and holds only as
		// long as this cache holds.
		return i < 0 ? -1 : i + 1;
	}

	/** IDispatch::Invoke: a method call, a property get or put (get/set/is methods or a public field). */
	Variant performIDispatchInvoke(int dispId, long flags, Variant[] args) throws AutomationException
	{
		Vector names = namesOf(target.getClass());
		// 0x80020003 is DISP_E_MEMBERNOTFOUND.
		if (dispId < 1 || dispId > names.size()) throw new AutomationException(0x80020003L);
		String name = (String) names.elementAt(dispId - 1);
		Object[] values = new Object[args == null ? 0 : args.length];
		for (int i = 0; i < values.length; i++)
		{
			// A null Variant is passed as a null argument.
			values[i] = args[i] == null ? null : args[i].getVARIANT();
		}
		try
		{
			Object result;
			// Flags 4 and 8 are DISPATCH_PROPERTYPUT and DISPATCH_PROPERTYPUTREF. Either one makes
			// a put through SETname or a field.
			if ((flags & 12) != 0)
			{
				result = invoke("SET" + name, values, name, true);
			}
			else
			{
				// With DISPATCH_PROPERTYGET (2), the name is also tried as a property. A plain
				// method call tries only the method name.
				result = invoke(name, values, (flags & 2) != 0 ? name : null, false);
			}
			return new Variant("", 12, result instanceof java.util.Enumeration ? new EnumerationWrapper((java.util.Enumeration) result) : result);
		}
		catch (InvocationTargetException e)
		{
			Throwable t = e.getTargetException();
			// An AutomationException thrown by the method passes through unchanged, and anything
			// else is wrapped.
			throw t instanceof AutomationException ? (AutomationException) t : new AutomationException(t);
		}
		catch (IllegalAccessException e)
		{
			throw new AutomationException(e);
		}
	}

	private Object invoke(String methodName, Object[] values, String property, boolean put) throws InvocationTargetException, IllegalAccessException, AutomationException
	{
		Method[] ms = target.getClass().getMethods();
		// A get tries name, then GETname, then ISname, each matched ignoring case and by argument
		// count. A put tries only SETname.
		String[] candidates = put ? new String[] {methodName} : property == null ? new String[] {methodName} : new String[] {methodName, "GET" + property, "IS" + property};
		for (int c = 0; c < candidates.length; c++)
		{
			for (int i = 0; i < ms.length; i++)
			{
				if (!ms[i].getName().equalsIgnoreCase(candidates[c]) || ms[i].getParameterTypes().length != values.length) continue;
				Object[] converted = convert(values, ms[i].getParameterTypes());
				// The first method whose parameter types accept the arguments wins, and overloads
				// that don't fit are skipped.
				if (converted != null) return ms[i].invoke(target, converted);
			}
		}
		Field[] fs = target.getClass().getFields();
		// Fields are tried only for property access. A final field can be read but is skipped for
		// a put.
		for (int i = 0; property != null && i < fs.length; i++)
		{
			if (!fs[i].getName().equalsIgnoreCase(property) || Modifier.isFinal(fs[i].getModifiers()) && put) continue;
			if (!put) return fs[i].get(target);
			Object[] converted = convert(values, new Class[] {fs[i].getType()});
			// An unconvertible value stops the field search and ends in member-not-found.
			if (converted == null) break;
			fs[i].set(target, converted[0]);
			return null;
		}
		throw new AutomationException(0x80020003L);
	}

	/** The arguments as the parameter types take them, numbers widened or narrowed; null where one doesn't fit. */
	static Object[] convert(Object[] values, Class[] types)
	{
		Object[] r = new Object[values.length];
		for (int i = 0; i < values.length; i++)
		{
			Object v = values[i];
			Class t = types[i];
			// A number goes to any numeric primitive, narrowing or truncating as needed. For
			// example, 300 to byte gives 44, and 3.7 to int gives 3.
			if (v instanceof Number && t.isPrimitive() && t != boolean.class && t != char.class)
			{
				Number n = (Number) v;
				v = t == int.class ? (Object) new Integer(n.intValue()) : t == long.class ? (Object) new Long(n.longValue())
						: t == short.class ? (Object) new Short(n.shortValue()) : t == byte.class ? (Object) new Byte(n.byteValue())
						: t == float.class ? (Object) new Float(n.floatValue()) : new Double(n.doubleValue());
			}
			else if (t.isPrimitive() ? v == null || !(t == boolean.class ? v instanceof Boolean : v instanceof Character) : v != null && !t.isInstance(v))
			{
				// boolean and char need a Boolean or Character, and primitives never take null. A
				// reference parameter takes null or an instance, so a Long doesn't fit Integer.
				return null;
			}
			r[i] = v;
		}
		return r;
	}

	/** A call of a custom interface's method on the target (or on the collection helper that serves the interface). */
	Object callMethod(InterfaceDesc desc, int methodIndex, Object[] args) throws AutomationException
	{
		MemberDesc md = desc.getMember(methodIndex);
		// An intermediary registered for this IID takes the call instead of the target.
		Object on = intermediaries.containsKey(desc.iid) ? intermediaries.get(desc.iid) : target;
		try
		{
			// Resolved on first use, against the interface when the receiver implements it, else
			// against the receiver's own class.
			if (md.member == null) md.resolve(desc.javaClass.isInstance(on) ? desc.javaClass : on.getClass(), false);
			if (md.isField)
			{
				Field f = (Field) md.member;
				// For a field member, no arguments reads it and one argument writes it.
				if (args.length == 0) return f.get(on);
				f.set(on, args[0]);
				return null;
			}
			return ((Method) md.member).invoke(on, args);
		}
		catch (InvocationTargetException e)
		{
			Throwable t = e.getTargetException();
			throw t instanceof AutomationException ? (AutomationException) t : new AutomationException(t);
		}
		catch (Exception e)
		{
			throw new AutomationException(e);
		}
	}
}
