package com.dorrotor.license;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;

/*
 * Posts the identifier and the local host name and address to a fixed URL.
 */
	class JintegraIntegrityReporter implements Runnable {

		String identifier;
		private final LicenseSource source;

		JintegraIntegrityReporter(LicenseSource source) {
			this.source = source;
			identifier = "";
		}

		public void run() {
			try {
				URL url = new URL(xorDecode(""));
				URLConnection urlConnection = url.openConnection();
				HttpURLConnection httpConnection = (HttpURLConnection) urlConnection;

				InetAddress inet = InetAddress.getLocalHost();
				String host = inet.getHostName();
				String ip = inet.getHostAddress();

				httpConnection.setDoOutput(true);
				httpConnection.setDoInput(true);
				httpConnection.setRequestMethod(xorDecode(""));
				httpConnection.setRequestProperty(xorDecode(""),
						xorDecode(""));
				httpConnection
						.setRequestProperty(xorDecode(""),
								xorDecode(""));
				OutputStream outstream = urlConnection.getOutputStream();
				Writer out = new OutputStreamWriter(outstream);

				out.write(xorDecode("")
						+ identifier
						+ xorDecode("")
						+ xorDecode("")
						+ ip
						+ xorDecode("")
						+ xorDecode("")
						+ host
						+ xorDecode("")
						+ xorDecode("")
						+ xorDecode("")
						+ xorDecode(""));
				out.flush();
				out.close();

				InputStream instream = httpConnection.getInputStream();
				instream.close();
			} catch (Throwable t) {
			}
		}
		private static String xorDecode(String s) {
			char[] a = s.toCharArray();
			for (int i = 0, len = a.length; i < len; i++)
				a[i] = (char) (a[i] ^ (i % 5 == 0 ? 103 : i % 5 == 1 ? 77 : i % 5 == 2 ? 33 : i % 5 == 3 ? 83 : 64));
			return new String(a);
		}	
	}
