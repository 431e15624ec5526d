package com.lantelio.jintegra;

import com.lantelio.spi.Logger;
import com.lantelio.spi.Manager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Provides logging features.
 * 
 */
public final class Log {
	/**
	 * Cached logger classes handed to the manager.
	 */
	static Class useLogClass;
	static Class defaultLogClass;

	private static com.lantelio.spi.Logger logger = (Logger) Manager.get(
		Logger.class,
		LoggerImpl.class);
	
	//
	// Log levels.
	//
		
	static final int LEVEL_NONE=0;
	static final int LEVEL_INFO=1;
	static final int LEVEL_DEBUG=2;
	static final int LEVEL_TRACE=3;
	
	//
	// These names correspond one-to-one with the log level ID constants above.
	//
	static final String[] levelPrefixes = new String[] {
		"",
		decodeString(""),
		decodeString(""),
		decodeString("")};
	//
	// These names correspond one-to-one with the log level ID constants above.
	//
	static final String[] levelNames = new String[] {
		decodeString(""),
		decodeString(""),
		decodeString(""),
		decodeString("")
		};

	static SimpleDateFormat dateFormat = new SimpleDateFormat(decodeString(""));

	static final boolean LOGGING_ENABLED = true;
	static final boolean TRACING_ENABLED = true;
	
	/**
	 * Current log level; 3 logs everything.
	 */
	static int currentLevel = 3; // Default is max log.
	/**
	 * Number of messages after which the log file is reopened; 0 disables this.
	 */
	static long flushInterval = 0;
	/**
	 * Messages logged since the log file was last reopened.
	 */
	static long messagesSinceFlush = 0;
	/**
	 * Filename where log messages are to go.
	 */
	static String logFileName;
	/**
	 * Whether the free memory is written with each message.
	 */
	static boolean memoryEnabled = ConfigSettings.isMemoryLoggingEnabled();

	public static boolean verbose;
	
	static
	{
		//
		// Start logging if a level has been configured.
		//
		String fileName = ConfigSettings.readLogFileName();
		int level = ConfigSettings.readLogLevel();

		if (level != 0)
		{
			if (fileName != null)
			{
				logImmediately(level, fileName);
			}
			else
			{
				logImmediately(level, System.err);
			}
		}
		flushInterval = ConfigSettings.readLogFlushInterval();
	}
	
	static boolean isDebugEnabled()
	{
		return (currentLevel >= LEVEL_TRACE);
	}
	/**
	 * Specifies the log level, and causes logging to a file.
	 * When the log file is reopened periodically, a timestamp is inserted
	 * before the file name's extension.
	 *
	 * @param level An integer from 0 (none) to 3 (most logging)
	 * @param fileName The name of the file to create for logging.
	 *
	 * @see #logImmediately(int, PrintStream)
	 */
	public static void logImmediately(int level, String fileName)
	{
		logFileName = fileName;   // Cache for scheduled flushes.
		try {
			if ((flushInterval != 0) || (ConfigSettings.isTimestampedLogFile()))
			{
				int timePoint = fileName.lastIndexOf('.');
				if (timePoint >= 0)
				{
					String extension = fileName.substring(timePoint);
					fileName = fileName.substring(0, timePoint) + formatTimestamp() + extension;
				}
			}
			logTrace(decodeString("") + fileName);
			logImmediately(level, new PrintStream(new FileOutputStream(fileName)));
		} catch (IOException ex)
		{
			System.err.println(ErrorMessages.translate(ErrorMessages.CANNOT_CREATE_LOG_FILE, ex));
		}
	}
	
    /**
     * Make a timestamp for log file names.
     */
	private static String formatTimestamp()    
	{
        SimpleDateFormat fmt = new SimpleDateFormat(decodeString(""));
        return fmt.format(new Date());    
	}

    /**
     * Specifies the log level, and causes logging to a stream.
     * <p>
     * Internally, it calls the <code>suggestOutput</code>
     * method on the logger class.
     * @param level An integer between 0 (none) and 3 (most logging).
     * @param stream An arbitrary <code>PrintStream</code>: <code>System.out</code>,
     * <code>System.err</code>, or a stream to some log file
     *
     * @see #logImmediately(int, String)
     */
    public static synchronized void logImmediately(int level, PrintStream stream)
	{
		if ((level < 0) || (level > 3))
		{
			throw new RuntimeException(ErrorMessages.LOG_IMMEDIATELY_INVALID_LOG_LEVEL);
		}
		if (stream == System.err)
		{
			logTrace(decodeString(""));
		}
		if (stream == System.out)
		{
			logTrace(decodeString(""));
		}
		currentLevel = level;
		logger.suggestOutput(stream);
		// Header information is written directly.
		logger.println(LEVEL_DEBUG, decodeString("") + BuildInfo.version + decodeString("") + new java.util.Date() + decodeString("") + currentLevel + decodeString("") + levelNames[currentLevel] + "");
		logger.println(LEVEL_DEBUG, decodeString("") + Dispatch.headerText);
		try {
			ClassLoader loader = Log.class.getClassLoader();
			logger.println(LEVEL_DEBUG, decodeString("") + (loader==null ? (Object)decodeString("") : (Object)loader));
		} catch (Throwable ex) // Just in case.
		{
			logger.println(LEVEL_DEBUG, decodeString(""));
		}
		try {
			logger.println(LEVEL_DEBUG, decodeString("") + System.getProperty(decodeString("")));
			logger.println(LEVEL_DEBUG, decodeString("") + System.getProperty(decodeString("")));
			logger.println(LEVEL_DEBUG, decodeString("") + System.getProperty(decodeString("")));
			logger.println(LEVEL_DEBUG, decodeString("") + System.getProperty(decodeString("")));
			logger.println(LEVEL_DEBUG, decodeString("") + System.getProperty(decodeString("")) + "" + System.getProperty(decodeString("")) + "" + System.getProperty(decodeString("")));
		} catch (Throwable ex) // Just in case.
		{
			logger.println(LEVEL_DEBUG, decodeString(""));
		}
	}
	/**
	 * Logs a message at info level.
	 */
	static void logInfo(String message)
	{
		log(LEVEL_INFO, message);
	}
	
	static boolean tracing = TRACING_ENABLED;

	static void logError(String message)
	{
		log(LEVEL_INFO, message);
	}

	static void error(String message)
	{
		logError(message);
	}

	static void logWarning(String message)
	{
		log(LEVEL_INFO, message);
	}

	static void logDebug(String message)
	{
		log(LEVEL_DEBUG, message);
	}

	static void trace(String message)
	{
		logTrace(message);
	}

	/**
	 * Logs a message at trace level.
	 */
	static void logTrace(String message)
	{
		log(LEVEL_TRACE, message);
	}
	
    /**
     * Logs a stack trace of the current call at trace level,
     * using a deliberately generated exception.
     */
    public static void printStackTrace()
    {
        try {
        	// Code that deliberately generates an exception.
            throw new Exception(ErrorMessages.DELIBERATE_EXCEPTION);
        } catch (Exception deliberate) 
        {
			StringWriter stringWriter = new StringWriter();
			PrintWriter pw = new PrintWriter(stringWriter);
			// This next call is of course deliberate - it is where the log
			// message actually comes from.
			deliberate.printStackTrace(pw);
			pw.flush();
			logTrace(stringWriter.toString());
        }
    }

    /**
     * Logs the stack trace of any Throwable at trace level.
     */
    public static void printStackTrace(Throwable throwable)
    {
		StringWriter stringWriter = new StringWriter();
		PrintWriter pw = new PrintWriter(stringWriter);
		throwable.printStackTrace(pw);
		pw.flush();
		logTrace(stringWriter.toString());
	}
    
    /**
     * Counts messages and reopens the log file once the interval is reached.
     */
	private static synchronized void flushIfDue()
	{
	    messagesSinceFlush++;
        if (messagesSinceFlush >= flushInterval)
        {
            messagesSinceFlush = 0;
            // only a log file is reopened; a stream stays as it is
            if (logFileName != null)
                logImmediately(currentLevel, logFileName);
       }
    }

	public static void log(int logLevel, String message)
	{
		if (logger!=null)
		{
			if (currentLevel >= logLevel)
			{
				if (flushInterval != 0)
				{
					flushIfDue();
				}
				String memInfoStr = null;
				if (memoryEnabled)
				{
					memInfoStr = decodeString("") + Runtime.getRuntime().freeMemory() + "";
				}
				else
				{
					memInfoStr = "";
				}
				logger.println(logLevel, System.currentTimeMillis() + memInfoStr + " " + levelPrefixes[logLevel] + message);
			}
		}
	}

	public static void flush()
	{
		logger.flush();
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
				0x67, 0x17, 0x11, 0x45, 0x2f}[i % 5]);
		}
		return new String(way);
	}
	
}
