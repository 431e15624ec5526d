package com.lantelio.jintegra;

import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

public class VariantEnumeration
	extends Dispatch
	implements Enumeration
{

	private boolean hasMore = true;
	private Object pending = null;

	static boolean usePrefetch = false;

	static
	{
		try
		{
			Class.forName(decode(""));
		} catch (Throwable t)
		{
		}
		usePrefetch = ConfigSettings.prefetchEnumerations();
	}
	
	protected String getJintegraVersion()   {
	    return ErrorMessages.INTERNAL_VERSION;
	}

	public VariantEnumeration(Object src)
		throws IOException
	{	
		super(src, ComConstants.IID_IENUM_VARIANT.toString());
		if (usePrefetch)
		{
			pending = fetchNext();
			hasMore = pending != null;
		}
	}

	public boolean hasMoreElements()
	{
		if (hasMore && !usePrefetch && pending == null) hasMore = (pending = fetchNext()) != null;
		return hasMore;
	}

	public Object nextElement()
		throws NoSuchElementException
	{
		if (!hasMore)
			throw new NoSuchElementException();
		Object tmp = !usePrefetch && pending != null ? pending : fetchNext();
		if (usePrefetch)
		{
			Object result = pending;
			if (tmp == null)
				hasMore = false;
			pending = tmp;
			return result;
		} else
		{
			if (tmp == null)
			{
				hasMore = false;
				throw new NoSuchElementException();
			}
			pending = null;
			return tmp;
		}
	}

	private Object fetchNext()
	{
		Object[] array = new Object[] { null };
		Object[] fetched = new Object[] { null };
		int[] cnt = new int[] { 0 };
		try
		{
			Object[] args = new Object[] { new Integer(1), fetched,
				cnt, array
			};
			vtblInvoke(decode(""), 3, args);
			if (cnt[0] == 0)
				return null;
			if (fetched[0] instanceof Object[])
				return ((Object[]) fetched[0])[0];
			return fetched[0];
		} catch (IOException ex)
		{
			return null;
		}
	}
	
	 private static String decode(String string) {
			char[] c = string.toCharArray();
			int j = c.length;
			for (int n = 0; n < j; n++) {
				int index = n;
				char ch = c[index];
				int key;
				switch (n % 5) {
					case 0 :
						key = 'r';
						break;
					case 1 :
						key = '\u001e';
						break;
					case 2 :
						key = '\u0005';
						break;
					case 3 :
						key = 'i';
						break;
					default :
						key = 'd';
				}
				c[index] = (char) (ch ^ key);
			}
			return new String(c);
		}

}
