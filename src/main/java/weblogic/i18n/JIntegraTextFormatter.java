/*
 * Turns message keys into localized text for the COM subsystem. Each logCOMn method pairs one
 * fixed key with one caller-supplied String. It fetches that key's pattern from the Localizer
 * chosen at construction, fills the pattern with java.text.MessageFormat, and returns the text
 * without logging it. The only state is the l10n field: a constructor writes it once and every
 * logCOMn method only reads it. The methods differ only in their key literal and in the names of
 * their locals. A method's number does not follow from its key, so a key must be matched exactly
 * as written.
 */
package weblogic.i18n;

import java.text.MessageFormat;
import java.util.Locale;

import weblogic.i18n.logging.BaseTextFormatter;
import weblogic.i18ntools.L10nLookup;

/**
 * Every method here builds its result from the l10n field and MessageFormat alone and calls
 * nothing on BaseTextFormatter, so to trace a message you need only the key literal and the bundle
 * entry it selects.
 */
public class JIntegraTextFormatter
  extends BaseTextFormatter
{
  /**
   * Set by whichever constructor runs and then only read by the logCOMn methods. Nothing in this
   * class reassigns it, so the locale fixed at construction picks the pattern text for every
   * message this instance produces.
   */
  private Localizer l10n;
  
  /**
   * Reads the JVM default locale once, when the object is built. A later Locale.setDefault does
   * not change what an existing instance returns, so build a new formatter to pick up a new
   * default. The bundle name and class loader match the Locale constructor, so the two
   * constructors differ only in the locale they pass.
   */
  public JIntegraTextFormatter()
  {
    this.l10n = L10nLookup.getLocalizer(Locale.getDefault(), "weblogic.i18n.JIntegraTextLocalizer", 
      JIntegraTextFormatter.class.getClassLoader());
  }
  
  /**
   * Use this when messages must follow a caller-chosen locale rather than the JVM default. That
   * locale only selects which pattern text l10n supplies. The static MessageFormat.format call
   * below formats with the JVM default format locale, which matters only if a pattern uses typed
   * elements such as number or date.
   */
  public JIntegraTextFormatter(Locale l)
  {
    this.l10n = L10nLookup.getLocalizer(l, "weblogic.i18n.JIntegraTextLocalizer", JIntegraTextFormatter.class
      .getClassLoader());
  }
  
  /**
   * Creates a fresh formatter on every call rather than caching one, so each call repeats the
   * Localizer lookup. Callers that format many messages should keep the returned instance and
   * reuse it.
   */
  public static JIntegraTextFormatter getInstance()
  {
    return new JIntegraTextFormatter();
  }
  
  /**
   * Locale-specific counterpart of getInstance(). Two calls with the same locale still yield two
   * separate formatters, each holding whatever L10nLookup returned for that locale.
   */
  public static JIntegraTextFormatter getInstance(Locale l)
  {
    return new JIntegraTextFormatter(l);
  }
  

  /**
   * Every logCOMn method takes the same three steps: look up the pattern stored under its key,
   * wrap its one String in a one-element array, and return MessageFormat.format of the two. For a
   * stored pattern such as Version: {0} and p1 equal to 6.1, the result is Version: 6.1. The
   * string is only returned, never written anywhere.
   */
  public String logCOM0(String p1)
  {
    // MessageFormat.format parses the pattern again on each call, so no cached formatter has to be
    // kept in step with the bundle. If the stored pattern has unbalanced braces, format throws
    // IllegalArgumentException when this method runs.
    String id = "CONFIG_VERSION";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  /**
   * A null p1 is not rejected. MessageFormat prints a null argument as the text null, so a stored
   * pattern like Rejected: {0} gives Rejected: null.
   */
  public String logCOM1(String p1)
  {
    String id = "EXCEPTION_REJECTING_CALL";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  /**
   * The argument is inserted as plain text and is never parsed as a pattern. A p1 such as a{1}b,
   * or one containing a single quote, appears in the output exactly as given.
   */
  public String logCOM2(String p1)
  {
    String id = "OBJECT_EXPORT_BANNED";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  /**
   * Only index 0 is supplied. If the stored pattern also names {1}, MessageFormat leaves that
   * element in the output literally as {1} instead of throwing.
   */
  public String logCOM3(String p1)
  {
    String id = "OBJECT_EXPORT_CHECKER_ALREADY_INSTALLED";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  /**
   * Single quotes in the stored pattern are MessageFormat escapes. A pattern needs two quotes in a
   * row to print one, as in can''t, and a quoted '{0}' prints the braces literally without
   * substituting p1.
   */
  public String logCOM4(String p1)
  {
    String id = "NO_SPI_SOCKET_MANAGER";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  /**
   * If the stored pattern contains no {0}, p1 is dropped without notice and the pattern text is
   * returned unchanged. That outcome depends on the bundle entry, not on this code.
   */
  public String logCOM5(String p1)
  {
    String id = "NO_SPI_DES";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  /**
   * A pattern may use {0} more than once, and each occurrence receives the same p1. For example,
   * License {0} ({0}) with x gives License x (x).
   */
  public String logCOM6(String p1)
  {
    String id = "NO_SPI_LICENSE";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  /**
   * Because p1 is always a String, a stored element typed {0,number} or {0,date} makes format
   * throw IllegalArgumentException. A plain {0} is the only element form these one-String methods
   * can fill safely.
   */
  public String logCOM7(String p1)
  {
    String id = "NO_SPI_THREAD_MANAGER";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  /**
   * An empty p1 leaves nothing where {0} stood, so No license{0}. with an empty string returns No
   * license. Callers that want a visible marker must pass one themselves.
   */
  public String logCOM8(String p1)
  {
    String id = "NO_LICENSE";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM9(String p1)
  {
    String id = "BAD_LICENSE";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM10(String p1)
  {
    String id = "EXPIRED_LICENSE";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  /**
   * With a plain {0} and a String argument, the inserted text is identical in every locale. Only
   * the surrounding pattern wording changes with the locale the instance was built for.
   */
  public String logCOM11(String p1)
  {
    String id = "INTERNAL_ERROR_TRANSLATING";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM12(String p1)
  {
    String id = "RPC_LISTENER_STARTED";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM13(String p1)
  {
    String id = "REM_OR_TS";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  /**
   * The result is a new String computed on each call. Neither this method nor the field it reads
   * is changed, so one instance can serve repeated calls with no reset between them.
   */
  public String logCOM14(String p1)
  {
    String id = "LOGGER_THREAD_DESC";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM15(String p1)
  {
    String id = "NATIVE_INIT_THREAD_DESC";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM16(String p1)
  {
    String id = "PONG_THREAD_DESC";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM17(String p1)
  {
    String id = "CID_RH_THREAD_DESC";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM18(String p1)
  {
    String id = "RH_THREAD_DESC";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  /**
   * From here on the keys are an underscore, digits and a trailing L. The digits do not follow
   * from the method number: logCOM19 maps to _5L and logCOM20 to _12L. Renumbering either side
   * breaks the pairing without any compiler error, because the key is only a string.
   */
  public String logCOM19(String p1)
  {
    String id = "_5L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM20(String p1)
  {
    String id = "_12L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM21(String p1)
  {
    String id = "_14L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM22(String p1)
  {
    String id = "_32L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM23(String p1)
  {
    String id = "_33L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM24(String p1)
  {
    String id = "_58L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM25(String p1)
  {
    String id = "_59L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM26(String p1)
  {
    String id = "_64L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM27(String p1)
  {
    String id = "_65L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM28(String p1)
  {
    String id = "_67L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM29(String p1)
  {
    String id = "_68L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM30(String p1)
  {
    String id = "_69L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM31(String p1)
  {
    String id = "_70L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM32(String p1)
  {
    String id = "_71L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM33(String p1)
  {
    String id = "_86L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM34(String p1)
  {
    String id = "_89L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM35(String p1)
  {
    String id = "_100L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM36(String p1)
  {
    String id = "_101L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM37(String p1)
  {
    String id = "_102L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM38(String p1)
  {
    String id = "_103L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM39(String p1)
  {
    String id = "_109L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM40(String p1)
  {
    String id = "_111L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  /**
   * The key digits jump here from _111L to _230L, and later they fall back to lower values. Do not
   * assume that key order and method order agree when searching for the method that produces a
   * given message.
   */
  public String logCOM41(String p1)
  {
    String id = "_230L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM42(String p1)
  {
    String id = "_231L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM43(String p1)
  {
    String id = "_232L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM44(String p1)
  {
    String id = "_233L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM45(String p1)
  {
    String id = "_234L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM46(String p1)
  {
    String id = "_240L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  /**
   * A key missing from the bundle shows up only when this method runs. What happens then depends
   * on what l10n.get returns for an unknown key, and this class does not check that result.
   */
  public String logCOM47(String p1)
  {
    String id = "_995L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM48(String p1)
  {
    String id = "_996L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM49(String p1)
  {
    String id = "_997L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM50(String p1)
  {
    String id = "_998L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM51(String p1)
  {
    String id = "_1001L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM52(String p1)
  {
    String id = "_1056L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM53(String p1)
  {
    String id = "_1057L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM54(String p1)
  {
    String id = "_1058L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM55(String p1)
  {
    String id = "_1059L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM56(String p1)
  {
    String id = "_1060L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM57(String p1)
  {
    String id = "_1061L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM58(String p1)
  {
    String id = "_1062L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM59(String p1)
  {
    String id = "_1064L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM60(String p1)
  {
    String id = "_1067L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM61(String p1)
  {
    String id = "_1069L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM62(String p1)
  {
    String id = "_1070L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM63(String p1)
  {
    String id = "_1114L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM64(String p1)
  {
    String id = "_1115L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM65(String p1)
  {
    String id = "_1150L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM66(String p1)
  {
    String id = "_1151L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM67(String p1)
  {
    String id = "_1152L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM68(String p1)
  {
    String id = "_1153L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM69(String p1)
  {
    String id = "_1154L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM70(String p1)
  {
    String id = "_2202L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM71(String p1)
  {
    String id = "_2250L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM72(String p1)
  {
    String id = "_2401L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM73(String p1)
  {
    String id = "_2402L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM74(String p1)
  {
    String id = "_2404L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  /**
   * Keys drop back here from _2404L to _1200L and then rise again. To find the method for a given
   * key, search for the literal text rather than reasoning from neighbouring methods.
   */
  public String logCOM75(String p1)
  {
    String id = "_1200L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM76(String p1)
  {
    String id = "_1201L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM77(String p1)
  {
    String id = "_1203L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM78(String p1)
  {
    String id = "_1204L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM79(String p1)
  {
    String id = "_1205L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM80(String p1)
  {
    String id = "_1206L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM81(String p1)
  {
    String id = "_1209L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM82(String p1)
  {
    String id = "_1210L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM83(String p1)
  {
    String id = "_1211L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM84(String p1)
  {
    String id = "_1212L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM85(String p1)
  {
    String id = "_1213L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM86(String p1)
  {
    String id = "_1214L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM87(String p1)
  {
    String id = "_1216L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM88(String p1)
  {
    String id = "_1217L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM89(String p1)
  {
    String id = "_1218L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM90(String p1)
  {
    String id = "_1219L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM91(String p1)
  {
    String id = "_1220L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM92(String p1)
  {
    String id = "_1221L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM93(String p1)
  {
    String id = "_1222L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM94(String p1)
  {
    String id = "_1223L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM95(String p1)
  {
    String id = "_1225L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM96(String p1)
  {
    String id = "_1226L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM97(String p1)
  {
    String id = "_1228L";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }

    /**
     * A shorter form of the same steps: the key goes straight to l10n.get and the argument array
     * is built inline. For the same key and argument, it returns exactly what the longer-form
     * methods above would produce.
     */
    public String logCOM98(final String value) {
        // The array is created on each call and never stored, so concurrent callers on one
        // instance each format their own argument. The only shared value they read is l10n.
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1229L"), args);
    }

    public String logCOM99(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1230L"), args);
    }

    public String logCOM100(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1231L"), args);
    }

    public String logCOM101(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1232L"), args);
    }

    public String logCOM102(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1233L"), args);
    }

    public String logCOM103(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1234L"), args);
    }

    public String logCOM104(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1235L"), args);
    }

    public String logCOM105(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1236L"), args);
    }

    public String logCOM106(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1237L"), args);
    }

    public String logCOM107(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1238L"), args);
    }

    public String logCOM108(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1239L"), args);
    }

    public String logCOM109(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1240L"), args);
    }

    public String logCOM110(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1241L"), args);
    }

    public String logCOM111(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1242L"), args);
    }

    public String logCOM112(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1243L"), args);
    }

    public String logCOM113(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1244L"), args);
    }

    public String logCOM114(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1245L"), args);
    }

    /**
     * The keys jump here from _1245L to _1300L. Within this run the key digits rise by one with
     * each method number, so logCOM115 plus n maps to _1300L plus n, up to logCOM153 and _1338L.
     */
    public String logCOM115(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1300L"), args);
    }

    public String logCOM116(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1301L"), args);
    }

    public String logCOM117(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1302L"), args);
    }

    public String logCOM118(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1303L"), args);
    }

    public String logCOM119(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1304L"), args);
    }

    public String logCOM120(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1305L"), args);
    }

    public String logCOM121(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1306L"), args);
    }

    public String logCOM122(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1307L"), args);
    }

    public String logCOM123(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1308L"), args);
    }

    public String logCOM124(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1309L"), args);
    }

    public String logCOM125(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1310L"), args);
    }

    public String logCOM126(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1311L"), args);
    }

    public String logCOM127(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1312L"), args);
    }

    public String logCOM128(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1313L"), args);
    }

    public String logCOM129(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1314L"), args);
    }

    public String logCOM130(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1315L"), args);
    }

    public String logCOM131(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1316L"), args);
    }

    public String logCOM132(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1317L"), args);
    }

    public String logCOM133(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1318L"), args);
    }

    public String logCOM134(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1319L"), args);
    }

    public String logCOM135(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1320L"), args);
    }

    public String logCOM136(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1321L"), args);
    }

    public String logCOM137(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1322L"), args);
    }

    public String logCOM138(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1323L"), args);
    }

    public String logCOM139(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1324L"), args);
    }

    public String logCOM140(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1325L"), args);
    }

    public String logCOM141(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1326L"), args);
    }

    public String logCOM142(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1327L"), args);
    }

    public String logCOM143(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1328L"), args);
    }

    public String logCOM144(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1329L"), args);
    }

    public String logCOM145(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1330L"), args);
    }

    public String logCOM146(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1331L"), args);
    }

    public String logCOM147(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1332L"), args);
    }

    public String logCOM148(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1333L"), args);
    }

    public String logCOM149(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1334L"), args);
    }

    public String logCOM150(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1335L"), args);
    }

    public String logCOM151(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1336L"), args);
    }

    public String logCOM152(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1337L"), args);
    }

    public String logCOM153(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1338L"), args);
    }

    /**
     * The run restarts here one key later, skipping _1339L. From this method on, the key digits
     * equal the method number plus 1186: logCOM154 maps to _1340L and logCOM201 to _1387L.
     */
    public String logCOM154(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1340L"), args);
    }

    public String logCOM155(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1341L"), args);
    }

    public String logCOM156(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1342L"), args);
    }

    public String logCOM157(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1343L"), args);
    }

    public String logCOM158(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1344L"), args);
    }

    public String logCOM159(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1345L"), args);
    }

    public String logCOM160(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1346L"), args);
    }

    public String logCOM161(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1347L"), args);
    }

    public String logCOM162(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1348L"), args);
    }

    public String logCOM163(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1349L"), args);
    }

    public String logCOM164(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1350L"), args);
    }

    public String logCOM165(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1351L"), args);
    }

    public String logCOM166(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1352L"), args);
    }

    public String logCOM167(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1353L"), args);
    }

    public String logCOM168(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1354L"), args);
    }

    public String logCOM169(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1355L"), args);
    }

    public String logCOM170(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1356L"), args);
    }

    public String logCOM171(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1357L"), args);
    }

    public String logCOM172(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1358L"), args);
    }

    public String logCOM173(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1359L"), args);
    }

    public String logCOM174(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1360L"), args);
    }

    public String logCOM175(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1361L"), args);
    }

    public String logCOM176(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1362L"), args);
    }

    public String logCOM177(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1363L"), args);
    }

    public String logCOM178(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1364L"), args);
    }

    public String logCOM179(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1365L"), args);
    }

    public String logCOM180(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1366L"), args);
    }

    public String logCOM181(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1367L"), args);
    }

    public String logCOM182(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1368L"), args);
    }

    public String logCOM183(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1369L"), args);
    }

    public String logCOM184(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1370L"), args);
    }

    public String logCOM185(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1371L"), args);
    }

    public String logCOM186(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1372L"), args);
    }

    public String logCOM187(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1373L"), args);
    }

    public String logCOM188(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1374L"), args);
    }

    public String logCOM189(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1375L"), args);
    }

    public String logCOM190(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1376L"), args);
    }

    public String logCOM191(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1377L"), args);
    }

    public String logCOM192(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1378L"), args);
    }

    public String logCOM193(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1379L"), args);
    }

    public String logCOM194(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1380L"), args);
    }

    public String logCOM195(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1381L"), args);
    }

    public String logCOM196(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1382L"), args);
    }

    public String logCOM197(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1383L"), args);
    }

    public String logCOM198(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1384L"), args);
    }

    public String logCOM199(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1385L"), args);
    }

    public String logCOM200(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1386L"), args);
    }

    public String logCOM201(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1387L"), args);
    }


    /**
     * The same steps written out with named locals. The plus-1186 rule from logCOM154 still holds
     * through logCOM209, which maps to _1395L.
     */
    public String logCOM202(String longMessage) {
        String messageId = "_1388L";
        String type = "COM";
        Object[] args = { longMessage };
        // MessageFormat.format takes varargs, so the Object[] passed here becomes the argument
        // list itself, and the String in it is argument 0 of the pattern.
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM203(String longMessage) {
        String messageId = "_1389L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM204(String longMessage) {
        String messageId = "_1390L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM205(String longMessage) {
        String messageId = "_1391L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM206(String longDescription) {
        String messageId = "_1392L";
        String type = "COM";
        Object[] args = { longDescription };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM207(String longMessage) {
        String messageId = "_1393L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM208(String longMessage) {
        String messageId = "_1394L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM209(String longMessage) {
        String messageId = "_1395L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    /**
     * The key jumps to _1459L here, and logCOM211 follows with _1460L. A new run starts at
     * logCOM212.
     */
    public String logCOM210(String longDescription) {
        String messageId = "_1459L";
        String type = "COM";
        Object[] args = { longDescription };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM211(String longMessage) {
        String messageId = "_1460L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    /**
     * Start of a run where logCOM212 plus n maps to _1700L plus n, which is an offset of 1488. It
     * ends at logCOM240 with _1728L.
     */
    public String logCOM212(String majorMessage) {
        String messageId = "_1700L";
        String type = "COM";
        Object[] args = { majorMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM213(String longMessage) {
        String messageId = "_1701L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM214(String longMessage) {
        String messageId = "_1702L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM215(String longMessage) {
        String messageId = "_1703L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM216(String longMessage) {
        String messageId = "_1704L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM217(String longMessage) {
        String messageId = "_1705L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM218(String theMessage) {
        String messageId = "_1706L";
        String type = "COM";
        Object[] args = { theMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM219(String longMessage) {
        String messageId = "_1707L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM220(String longMessage) {
        String messageId = "_1708L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM221(String longMessage) {
        String messageId = "_1709L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM222(String longMessage) {
        String messageId = "_1710L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM223(String longMessage) {
        String messageId = "_1711L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM224(String longMessage) {
        String messageId = "_1712L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM225(String longMessage) {
        String messageId = "_1713L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM226(String longMessage) {
        String messageId = "_1714L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM227(String longMessage) {
        String messageId = "_1715L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM228(String longMessage) {
        String messageId = "_1716L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM229(String longMessage) {
        String messageId = "_1717L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM230(String longMessage) {
        String messageId = "_1718L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM231(String theMessage) {
        String messageId = "_1719L";
        String type = "COM";
        Object[] args = { theMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM232(String longMessage) {
        String messageId = "_1720L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM233(String longMessage) {
        String messageId = "_1721L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM234(String longMessage) {
        String messageId = "_1722L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM235(String longMessage) {
        String messageId = "_1723L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM236(String longMessage) {
        String messageId = "_1724L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM237(String longMessage) {
        String messageId = "_1725L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM238(String text) {
        String messageId = "_1726L";
        String type = "COM";
        Object[] args = { text };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM239(String longMessage) {
        String messageId = "_1727L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM240(String longMessage) {
        String messageId = "_1728L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    /**
     * Key _1729L is skipped here and _1731L at the next method. The offset from method number to
     * key digits therefore grows to 1489 here and 1490 from logCOM242: 241 + 1489 = 1730, and 243
     * + 1490 = 1733.
     */
    public String logCOM241(String longErrorDescription) {
        String messageId = "_1730L";
        String type = "COM";
        Object[] args = { longErrorDescription };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM242(String longErrorDescription) {
        String messageId = "_1732L";
        String type = "COM";
        Object[] args = { longErrorDescription };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM243(String longErrorDescription) {
        String messageId = "_1733L";
        String type = "COM";
        Object[] args = { longErrorDescription };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM244(String message) {
        String messageId = "_1734L";
        String type = "COM";
        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM245(String text) {
        String messageId = "_1735L";
        String type = "COM";
        Object[] args = { text };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM246(String longMessage) {
        String messageId = "_1736L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM247(String longMessage) {
        String messageId = "_1737L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    /**
     * Key _1738L is skipped here, which raises the offset to 1491. So logCOM248 gives _1739L and
     * logCOM284 gives _1775L.
     */
    public String logCOM248(String longErrorMessage) {
        String messageId = "_1739L";
        String type = "COM";
        Object[] args = { longErrorMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM249(String longMessage) {
        String messageId = "_1740L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM250(String jintegraMessage) {
        String messageId = "_1741L";
        String type = "COM";
        Object[] args = { jintegraMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM251(String longErrorMessage) {
        String messageId = "_1742L";
        String type = "COM";
        Object[] args = { longErrorMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM252(String longErrorMessage) {
        String messageId = "_1743L";
        String type = "COM";
        Object[] args = { longErrorMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM253(String longErrorMessage) {
        String messageId = "_1744L";
        String type = "COM";
        Object[] args = { longErrorMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM254(String longMessage) {
        String messageId = "_1745L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM255(String oxidDescription) {
        String messageId = "_1746L";
        String type = "COM";
        Object[] args = { oxidDescription };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM256(String longMessage) {
        String messageId = "_1747L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM257(String longErrorMessage) {
        String messageId = "_1748L";
        String type = "COM";
        Object[] args = { longErrorMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM258(String longMessage) {
        String messageId = "_1749L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM259(String longErrorMessage) {
        String messageId = "_1750L";
        String type = "COM";
        Object[] args = { longErrorMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM260(String longMessage) {
        String messageId = "_1751L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM261(String longMessage) {
        String messageId = "_1752L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM262(String longMessage) {
        String messageId = "_1753L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM263(String message) {
        String messageId = "_1754L";
        String type = "COM";
        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM264(String errorMessage) {
        String messageId = "_1755L";
        String type = "COM";
        Object[] args = { errorMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM265(String longMessage) {
        String messageId = "_1756L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM266(String description) {
        String messageId = "_1757L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM267(String longMessage) {
        String messageId = "_1758L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM268(String longErrorMessage) {
        String messageId = "_1759L";
        String type = "COM";
        Object[] args = { longErrorMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM269(String description) {
        String messageId = "_1760L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM270(String message) {
        String messageId = "_1761L";
        String type = "COM";
        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM271(String description) {
        String messageId = "_1762L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM272(String message) {
        String messageId = "_1763L";
        String type = "COM";
        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM273(String message) {
        String messageId = "_1764L";
        String type = "COM";
        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM274(String description) {
        String messageId = "_1765L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM275(String message) {
        String messageId = "_1766L";
        String type = "COM";
        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM276(String description) {
        String messageId = "_1767L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM277(String description) {
        String messageId = "_1768L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM278(String description) {
        String messageId = "_1769L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM279(String description) {
        String messageId = "_1770L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM280(String description) {
        String messageId = "_1771L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM281(String description) {
        String messageId = "_1772L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM282(String description) {
        String messageId = "_1773L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM283(String description) {
        String messageId = "_1774L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM284(String description) {
        String messageId = "_1775L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    /**
     * Key _1776L is skipped here, which raises the offset to 1492. It then holds through
     * logCOM340, where 340 + 1492 = 1832 gives _1832L.
     */
    public String logCOM285(String description) {
        String messageId = "_1777L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM286(String description) {
        String messageId = "_1778L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM287(String longMessage) {
        String messageId = "_1779L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM288(String longDescription) {
        String messageId = "_1780L";
        String type = "COM";
        Object[] args = { longDescription };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM289(String description) {
        String messageId = "_1781L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM290(String description) {
        String messageId = "_1782L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM291(String longMessage) {
        String messageId = "_1783L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM292(String message) {
        String messageId = "_1784L";
        String type = "COM";
        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM293(String description) {
        String messageId = "_1785L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM294(String text) {
        String messageId = "_1786L";
        String type = "COM";
        Object[] args = { text };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM295(String message) {
        String messageId = "_1787L";
        String type = "COM";
        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM296(String longMessage) {
        String messageId = "_1788L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM297(String description) {
        String messageId = "_1789L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM298(String longMessage) {
        String messageId = "_1790L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM299(String errorDescription) {
        String messageId = "_1791L";
        String type = "COM";
        Object[] args = { errorDescription };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM300(String message) {
        String messageId = "_1792L";
        String type = "COM";
        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM301(String message) {
        String messageId = "_1793L";
        String type = "COM";
        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM302(String longDescription) {
        String messageId = "_1794L";
        String type = "COM";
        Object[] args = { longDescription };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM303(String message) {
        String messageId = "_1795L";
        String type = "COM";
        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM304(String longErrorMessage) {
        String messageId = "_1796L";
        String type = "COM";
        Object[] args = { longErrorMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM305(String longMessage) {
        String messageId = "_1797L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }


    /**
     * A third layout of the same steps with locals named id and output. The returned text is
     * produced exactly as in the earlier layouts.
     */
    public String logCOM306(String functionList) {
        String id = "_1798L";
        String subsystem = "COM";

        Object[] args = { functionList };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM307(String message) {
        String id = "_1799L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM308(String message) {
        String id = "_1800L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    /**
     * The caller's text is inserted verbatim, line breaks included. MessageFormat does not trim,
     * wrap or escape it, so a multi-line stack stays multi-line in the returned string.
     */
    public String logCOM309(String stack) {
        String id = "_1801L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM310(String src) {
        String id = "_1802L";
        String subsystem = "COM";

        Object[] args = { src };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM311(String model) {
        String id = "_1803L";
        String subsystem = "COM";

        Object[] args = { model };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM312(String method) {
        String id = "_1804L";
        String subsystem = "COM";

        Object[] args = { method };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM313(String stack) {
        String id = "_1805L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM314(String stack) {
        String id = "_1806L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM315(String stack) {
        String id = "_1807L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM316(String stack) {
        String id = "_1808L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM317(String stack) {
        String id = "_1809L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM318(String stack) {
        String id = "_1810L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM319(String stack) {
        String id = "_1811L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM320(String stack) {
        String id = "_1812L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM321(String stack) {
        String id = "_1813L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM322(String stack) {
        String id = "_1814L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM323(String stack) {
        String id = "_1815L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM324(String stack) {
        String id = "_1816L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM325(String name) {
        String id = "_1817L";
        String subsystem = "COM";

        Object[] args = { name };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM326(String message) {
        String id = "_1818L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM327(String name) {
        String id = "_1819L";
        String subsystem = "COM";

        Object[] args = { name };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM328(String exception) {
        String id = "_1820L";
        String subsystem = "COM";

        Object[] args = { exception };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM329(String message) {
        String id = "_1821L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM330(String info) {
        String id = "_1822L";
        String subsystem = "COM";

        Object[] args = { info };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM331(String message) {
        String id = "_1823L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM332(String message) {
        String id = "_1824L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM333(String exception) {
        String id = "_1825L";
        String subsystem = "COM";

        Object[] args = { exception };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM334(String message) {
        String id = "_1826L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM335(String directory) {
        String id = "_1827L";
        String subsystem = "COM";

        Object[] args = { directory };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM336(String message) {
        String id = "_1828L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM337(String message) {
        String id = "_1829L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM338(String message) {
        String id = "_1830L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM339(String message) {
        String id = "_1831L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM340(String name) {
        String id = "_1832L";
        String subsystem = "COM";

        Object[] args = { name };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    /**
     * The key run jumps to _1898L here. From this method to logCOM356 the offset is 1557, ending
     * with 356 + 1557 = 1913 at _1913L.
     */
    public String logCOM341(String exception) {
        String id = "_1898L";
        String subsystem = "COM";

        Object[] args = { exception };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM342(String filePath) {
        String id = "_1899L";
        String subsystem = "COM";

        Object[] args = { filePath };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM343(String message) {
        String id = "_1900L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM344(String name) {
        String id = "_1901L";
        String subsystem = "COM";

        Object[] args = { name };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM345(String name) {
        String id = "_1902L";
        String subsystem = "COM";

        Object[] args = { name };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM346(String name) {
        String id = "_1903L";
        String subsystem = "COM";

        Object[] args = { name };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM347(String message) {
        String id = "_1904L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM348(String message) {
        String id = "_1905L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    /**
     * The argument arrives as a String even though its name suggests a number. It is inserted as
     * text with no locale digit grouping, and a {0,number} element in the stored pattern would
     * make format throw.
     */
    public String logCOM349(String number) {
        String id = "_1906L";
        String subsystem = "COM";

        Object[] args = { number };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM350(String name) {
        String id = "_1907L";
        String subsystem = "COM";

        Object[] args = { name };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM351(String message) {
        String id = "_1908L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM352(String message) {
        String id = "_1909L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM353(String message) {
        String id = "_1910L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM354(String message) {
        String id = "_1911L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM355(String message) {
        String id = "_1912L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM356(String message) {
        String id = "_1913L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    /**
     * The key _6118L stands outside the runs around it. The argument is inserted exactly as given,
     * with no conversion, padding or change of case.
     */
    public String logCOM357(String hex) {
        String id = "_6118L";
        String subsystem = "COM";

        Object[] args = { hex };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    /**
     * From here up to logCOM607 the keys take a 0X-prefixed form that may contain the letters A to
     * F. The literal is passed to l10n.get as written, so copy its spelling exactly, including
     * upper case and the trailing L.
     */
    public String logCOM358(String message) {
        String id = "_0X8000FFFFL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM359(String message) {
        String id = "_0X80004001L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM360(String message) {
        String id = "_0X8007000EL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM361(String message) {
        String id = "_0X80070057L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM362(String message) {
        String id = "_0X80004002L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM363(String message) {
        String id = "_0X80004003L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM364(String message) {
        String id = "_0X80070006L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM365(String message) {
        String id = "_0X80004004L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM366(String message) {
        String id = "_0X80004005L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM367(String message) {
        String id = "_0X80070005L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM368(String message) {
        String id = "_0X80000001L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM369(String message) {
        String id = "_0X80000002L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM370(String message) {
        String id = "_0X80000003L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM371(String message) {
        String id = "_0X80000004L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM372(String message) {
        String id = "_0X80000005L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM373(String message) {
        String id = "_0X80000006L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM374(String message) {
        String id = "_0X80000007L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM375(String message) {
        String id = "_0X80000008L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM376(String message) {
        String id = "_0X80000009L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM377(String message) {
        String id = "_0X8000000AL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM378(String message) {
        String id = "_0X80004006L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM379(String message) {
        String id = "_0X80004007L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM380(String message) {
        String id = "_0X80004008L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM381(String message) {
        String id = "_0X80004009L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM382(String message) {
        String id = "_0X8000400AL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM383(String message) {
        String id = "_0X8000400BL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM384(String message) {
        String id = "_0X8000400CL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM385(String message) {
        String id = "_0X8000400DL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM386(String message) {
        String id = "_0X8000400EL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM387(String message) {
        String id = "_0X8000400FL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM388(String message) {
        String id = "_0X80004010L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM389(String message) {
        String id = "_0X80004011L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM390(String message) {
        String id = "_0X80004012L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM391(String message) {
        String id = "_0X80004013L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM392(String message) {
        String id = "_0X80004014L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM393(String message) {
        String id = "_0X80004015L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM394(String message) {
        String id = "_0X80004016L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM395(String message) {
        String id = "_0X80004017L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM396(String message) {
        String id = "_0X80004018L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM397(String message) {
        String id = "_0X80004019L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM398(String message) {
        String id = "_0X8000401AL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM399(String message) {
        String id = "_0X8000401BL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM400(String message) {
        String id = "_0X8000401CL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM401(String message) {
        String id = "_0X8000401DL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM402(String message) {
        String id = "_0X8000401EL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM403(String message) {
        String id = "_0X8000401FL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM404(String message) {
        String id = "_0X80004020L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM405(String message) {
        String id = "_0X80004021L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM406(String message) {
        String id = "_0X80040000L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM407(String message) {
        String id = "_0X80040001L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }



    /**
     * The same steps in another layout. The explicit new Object[] initializer builds the same
     * one-element array as the brace shorthand used above.
     */
    public String logCOM408( String exceptionDescription )
    {
        String id = "_0X80040002L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        // The parentheses around output do not change the value returned.
        return( output ) ;
    }

    public String logCOM409( String exceptionDescription )
    {
        String id = "_0X80040003L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM410( String exceptionDescription )
    {
        String id = "_0X80040004L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM411( String exceptionDescription )
    {
        String id = "_0X80040005L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM412( String exceptionDescription )
    {
        String id = "_0X80040006L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM413( String exceptionDescription )
    {
        String id = "_0X80040007L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM414( String exceptionDescription )
    {
        String id = "_0X80040008L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM415( String exceptionDescription )
    {
        String id = "_0X80040009L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM416( String exceptionDescription )
    {
        String id = "_0X8004000AL";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM417( String exceptionDescription )
    {
        String id = "_0X8004000BL";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM418( String exceptionDescription )
    {
        String id = "_0X8004000CL";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM419( String exceptionDescription )
    {
        String id = "_0X8004000DL";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM420( String exceptionDescription )
    {
        String id = "_0X8004000EL";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM421( String exceptionDescription )
    {
        String id = "_0X8004000FL";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM422( String exceptionDescription )
    {
        String id = "_0X80040010L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM423( String exceptionDescription )
    {
        String id = "_0X80040011L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM424( String exceptionDescription )
    {
        String id = "_0X80040012L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM425( String exceptionDescription )
    {
        String id = "_0X80040064L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM426( String exceptionDescription )
    {
        String id = "_0X80040065L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM427( String exceptionDescription )
    {
        String id = "_0X80040066L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM428( String exceptionDescription )
    {
        String id = "_0X80040067L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM429( String exceptionDescription )
    {
        String id = "_0X80040068L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM430( String exceptionDescription )
    {
        String id = "_0X80040069L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM431( String exceptionDescription )
    {
        String id = "_0X8004006AL";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM432( String exceptionDescription )
    {
        String id = "_0X8004006BL";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM433( String exceptionDescription )
    {
        String id = "_0X8004006CL";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM434( String exceptionDescription )
    {
        String id = "_0X8004006DL";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM435( String exceptionDescription )
    {
        String id = "_0X80040110L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM436( String exceptionDescription )
    {
        String id = "_0X80040111L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM437( String exceptionDescription )
    {
        String id = "_0X80040140L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM438( String exceptionDescription )
    {
        String id = "_0X80040150L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM439( String exceptionDescription )
    {
        String id = "_0X80040151L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM440( String exceptionDescription )
    {
        String id = "_0X80040152L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM441( String exceptionDescription )
    {
        String id = "_0X80040153L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM442( String exceptionDescription )
    {
        String id = "_0X80040154L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM443( String exceptionDescription )
    {
        String id = "_0X80040155L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM444( String exceptionDescription )
    {
        String id = "_0X80040170L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM445( String exceptionDescription )
    {
        String id = "_0X80040180L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM446( String exceptionDescription )
    {
        String id = "_0X80040181L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM447( String exceptionDescription )
    {
        String id = "_0X800401A0L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM448( String exceptionDescription )
    {
        String id = "_0X800401A1L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM449( String exceptionDescription )
    {
        String id = "_0X800401C0L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM450( String exceptionDescription )
    {
        String id = "_0X800401C1L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM451( String exceptionDescription )
    {
        String id = "_0X800401C2L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM452( String exceptionDescription )
    {
        String id = "_0X800401C3L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM453( String exceptionDescription )
    {
        String id = "_0X800401C4L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM454( String exceptionDescription )
    {
        String id = "_0X800401C5L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM455( String exceptionDescription )
    {
        String id = "_0X800401D0L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM456( String exceptionDescription )
    {
        String id = "_0X800401D1L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM457( String exceptionDescription )
    {
        String id = "_0X800401D2L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM458( String exceptionDescription )
    {
        String id = "_0X800401D3L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM459( String exceptionDescription )
    {
        String id = "_0X800401D4L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM460( String exceptionDescription )
    {
        String id = "_0X800401E0L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM461( String exceptionDescription )
    {
        String id = "_0X800401E1L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM462( String exceptionDescription )
    {
        String id = "_0X800401E2L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM463( String exceptionDescription )
    {
        String id = "_0X800401E3L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM464( String exceptionDescription )
    {
        String id = "_0X800401E4L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM465( String exceptionDescription )
    {
        String id = "_0X800401E5L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM466( String exceptionDescription )
    {
        String id = "_0X800401E6L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM467( String exceptionDescription )
    {
        String id = "_0X800401E7L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM468( String exceptionDescription )
    {
        String id = "_0X800401E8L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM469( String exceptionDescription )
    {
        String id = "_0X800401E9L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM470( String exceptionDescription )
    {
        String id = "_0X800401EAL";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM471( String exceptionDescription )
    {
        String id = "_0X800401EBL";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM472( String exceptionDescription )
    {
        String id = "_0X800401ECL";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM473( String exceptionDescription )
    {
        String id = "_0X800401EDL";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM474( String exceptionDescription )
    {
        String id = "_0X800401EEL";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM475( String exceptionDescription )
    {
        String id = "_0X800401EFL";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM476( String exceptionDescription )
    {
        String id = "_0X800401F0L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM477( String exceptionDescription )
    {
        String id = "_0X800401F1L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM478( String exceptionDescription )
    {
        String id = "_0X800401F2L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM479( String exceptionDescription )
    {
        String id = "_0X800401F3L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM480( String exceptionDescription )
    {
        String id = "_0X800401F4L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM481( String exceptionDescription )
    {
        String id = "_0X800401F5L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM482( String exceptionDescription )
    {
        String id = "_0X800401F6L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM483( String exceptionDescription )
    {
        String id = "_0X800401F7L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM484( String exceptionDescription )
    {
        String id = "_0X800401F8L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM485( String exceptionDescription )
    {
        String id = "_0X800401F9L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM486( String exceptionDescription )
    {
        String id = "_0X800401FAL";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM487( String exceptionDescription )
    {
        String id = "_0X800401FBL";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM488( String exceptionDescription )
    {
        String id = "_0X800401FCL";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM489( String exceptionDescription )
    {
        String id = "_0X800401FDL";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM490( String exceptionDescription )
    {
        String id = "_0X800401FEL";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM491( String exceptionDescription )
    {
        String id = "_0X800401FFL";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    /**
     * Keys in this stretch begin with _0X0 rather than _0X8. They are separate bundle entries, so
     * a message for one key is never substituted for the other.
     */
    public String logCOM492( String exceptionDescription )
    {
        String id = "_0X00040000L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM493( String exceptionDescription )
    {
        String id = "_0X00040001L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM494( String exceptionDescription )
    {
        String id = "_0X00040002L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM495( String exceptionDescription )
    {
        String id = "_0X00040100L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM496( String exceptionDescription )
    {
        String id = "_0X00040101L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM497( String exceptionDescription )
    {
        String id = "_0X00040102L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM498( String exceptionDescription )
    {
        String id = "_0X00040130L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM499( String exceptionDescription )
    {
        String id = "_0X00040140L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM500( String exceptionDescription )
    {
        String id = "_0X00040170L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM501( String exceptionDescription )
    {
        String id = "_0X00040171L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM502( String exceptionDescription )
    {
        String id = "_0X00040172L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM503( String exceptionDescription )
    {
        String id = "_0X00040180L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM504( String exceptionDescription )
    {
        String id = "_0X00040181L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM505( String exceptionDescription )
    {
        String id = "_0X00040182L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM506( String exceptionDescription )
    {
        String id = "_0X000401A0L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }

    public String logCOM507( String exceptionDescription )
    {
        String id = "_0X000401C0L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

        return( output ) ;
    }



    /**
     * A compact layout that declares both labels on one line. Only msgid selects the pattern, and
     * elements is the one-element argument list.
     */
    public String logCOM508(String param0) {
        String cat = "COM", msgid = "_0X000401E2L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM509(String param0) {
        String cat = "COM", msgid = "_0X000401E4L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM510(String param0) {
        String cat = "COM", msgid = "_0X000401E5L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM511(String param0) {
        String cat = "COM", msgid = "_0X000401E6L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM512(String param0) {
        String cat = "COM", msgid = "_0X000401E7L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM513(String param0) {
        String cat = "COM", msgid = "_0X80080001L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM514(String param0) {
        String cat = "COM", msgid = "_0X80080002L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM515(String param0) {
        String cat = "COM", msgid = "_0X80080003L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM516(String param0) {
        String cat = "COM", msgid = "_0X80080004L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM517(String param0) {
        String cat = "COM", msgid = "_0X80080005L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM518(String param0) {
        String cat = "COM", msgid = "_0X80080006L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM519(String param0) {
        String cat = "COM", msgid = "_0X80080007L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM520(String param0) {
        String cat = "COM", msgid = "_0X80080008L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM521(String param0) {
        String cat = "COM", msgid = "_0X80080009L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM522(String param0) {
        String cat = "COM", msgid = "_0X80080010L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM523(String param0) {
        String cat = "COM", msgid = "_0X80080011L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM524(String param0) {
        String cat = "COM", msgid = "_0X00080012L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM525(String param0) {
        String cat = "COM", msgid = "_0X80020001L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM526(String param0) {
        String cat = "COM", msgid = "_0X80020003L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM527(String param0) {
        String cat = "COM", msgid = "_0X80020004L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM528(String param0) {
        String cat = "COM", msgid = "_0X80020005L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM529(String param0) {
        String cat = "COM", msgid = "_0X80020006L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM530(String param0) {
        String cat = "COM", msgid = "_0X80020007L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM531(String param0) {
        String cat = "COM", msgid = "_0X80020008L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM532(String param0) {
        String cat = "COM", msgid = "_0X80020009L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM533(String param0) {
        String cat = "COM", msgid = "_0X8002000AL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM534(String param0) {
        String cat = "COM", msgid = "_0X8002000BL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM535(String param0) {
        String cat = "COM", msgid = "_0X8002000CL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM536(String param0) {
        String cat = "COM", msgid = "_0X8002000DL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM537(String param0) {
        String cat = "COM", msgid = "_0X8002000EL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM538(String param0) {
        String cat = "COM", msgid = "_0X8002000FL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM539(String param0) {
        String cat = "COM", msgid = "_0X80020010L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM540(String param0) {
        String cat = "COM", msgid = "_0X80020011L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM541(String param0) {
        String cat = "COM", msgid = "_0X80028016L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM542(String param0) {
        String cat = "COM", msgid = "_0X80028018L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM543(String param0) {
        String cat = "COM", msgid = "_0X80028019L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM544(String param0) {
        String cat = "COM", msgid = "_0X8002801CL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM545(String param0) {
        String cat = "COM", msgid = "_0X8002801DL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM546(String param0) {
        String cat = "COM", msgid = "_0X80028027L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM547(String param0) {
        String cat = "COM", msgid = "_0X80028028L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM548(String param0) {
        String cat = "COM", msgid = "_0X80028029L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM549(String param0) {
        String cat = "COM", msgid = "_0X8002802AL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM550(String param0) {
        String cat = "COM", msgid = "_0X8002802BL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM551(String param0) {
        String cat = "COM", msgid = "_0X8002802CL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM552(String param0) {
        String cat = "COM", msgid = "_0X8002802DL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM553(String param0) {
        String cat = "COM", msgid = "_0X8002802EL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM554(String param0) {
        String cat = "COM", msgid = "_0X8002802FL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM555(String param0) {
        String cat = "COM", msgid = "_0X800288BDL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM556(String param0) {
        String cat = "COM", msgid = "_0X800288C5L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM557(String param0) {
        String cat = "COM", msgid = "_0X800288C6L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM558(String param0) {
        String cat = "COM", msgid = "_0X800288CFL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM559(String param0) {
        String cat = "COM", msgid = "_0X80028CA0L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM560(String param0) {
        String cat = "COM", msgid = "_0X80028CA1L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM561(String param0) {
        String cat = "COM", msgid = "_0X80028CA2L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM562(String param0) {
        String cat = "COM", msgid = "_0X80028CA3L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM563(String param0) {
        String cat = "COM", msgid = "_0X80029C4AL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM564(String param0) {
        String cat = "COM", msgid = "_0X80029C83L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM565(String param0) {
        String cat = "COM", msgid = "_0X80029C84L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    /**
     * Keys here follow no numeric progression between methods. When adding a message, append a new
     * method with its own literal instead of inferring a key from its neighbours.
     */
    public String logCOM566(String param0) {
        String cat = "COM", msgid = "_0X80010001L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM567(String param0) {
        String cat = "COM", msgid = "_0X80010002L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM568(String param0) {
        String cat = "COM", msgid = "_0X80010003L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM569(String param0) {
        String cat = "COM", msgid = "_0X80010004L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM570(String param0) {
        String cat = "COM", msgid = "_0X80010005L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM571(String param0) {
        String cat = "COM", msgid = "_0X80010006L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM572(String param0) {
        String cat = "COM", msgid = "_0X80010007L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM573(String param0) {
        String cat = "COM", msgid = "_0X80010008L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM574(String param0) {
        String cat = "COM", msgid = "_0X80010009L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM575(String param0) {
        String cat = "COM", msgid = "_0X8001000AL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM576(String param0) {
        String cat = "COM", msgid = "_0X8001000BL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM577(String param0) {
        String cat = "COM", msgid = "_0X8001000CL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM578(String param0) {
        String cat = "COM", msgid = "_0X8001000DL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM579(String param0) {
        String cat = "COM", msgid = "_0X8001000EL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM580(String param0) {
        String cat = "COM", msgid = "_0X8001000FL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM581(String param0) {
        String cat = "COM", msgid = "_0X80010010L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM582(String param0) {
        String cat = "COM", msgid = "_0X80010011L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM583(String param0) {
        String cat = "COM", msgid = "_0X80010012L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM584(String param0) {
        String cat = "COM", msgid = "_0X80010100L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM585(String param0) {
        String cat = "COM", msgid = "_0X80010101L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM586(String param0) {
        String cat = "COM", msgid = "_0X80010102L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM587(String param0) {
        String cat = "COM", msgid = "_0X80010103L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM588(String param0) {
        String cat = "COM", msgid = "_0X80010104L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM589(String param0) {
        String cat = "COM", msgid = "_0X80010105L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM590(String param0) {
        String cat = "COM", msgid = "_0X80010106L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM591(String param0) {
        String cat = "COM", msgid = "_0X80010107L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM592(String param0) {
        String cat = "COM", msgid = "_0X80010108L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM593(String param0) {
        String cat = "COM", msgid = "_0X80010109L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM594(String param0) {
        String cat = "COM", msgid = "_0X8001010AL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM595(String param0) {
        String cat = "COM", msgid = "_0X8001010BL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM596(String param0) {
        String cat = "COM", msgid = "_0X8001010CL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM597(String param0) {
        String cat = "COM", msgid = "_0X8001010DL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM598(String param0) {
        String cat = "COM", msgid = "_0X8001010EL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM599(String param0) {
        String cat = "COM", msgid = "_0X8001010FL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM600(String param0) {
        String cat = "COM", msgid = "_0X80010110L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM601(String param0) {
        String cat = "COM", msgid = "_0X80010111L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM602(String param0) {
        String cat = "COM", msgid = "_0X80010112L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM603(String param0) {
        String cat = "COM", msgid = "_0X80010113L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM604(String param0) {
        String cat = "COM", msgid = "_0X80010114L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM605(String param0) {
        String cat = "COM", msgid = "_0X80010115L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM606(String param0) {
        String cat = "COM", msgid = "_0X80010116L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM607(String param0) {
        String cat = "COM", msgid = "_0X80010117L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }


    /**
     * From here on the keys are upper-case words joined by underscores rather than numeric codes.
     * The lookup and formatting are unchanged.
     */
    public String logCOM783(String arg)
    {
        String fmt  = "FAILED_TO_LOAD_NATIVE_AUTH_LIBRARY";
        String subsys    = "COM";
        Object[] args = new Object[1];
        // The array has only slot 0, so writing any other index throws
        // ArrayIndexOutOfBoundsException. Supporting a second argument means enlarging the array
        // as well as the pattern.
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM784(String arg)
    {
        String fmt  = "FAILED_TO_RELEASE";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM785(String arg)
    {
        String fmt  = "FIELD_NOT_FOUND_IN_STRUCT_CLASS";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM786(String arg)
    {
        String fmt  = "FIND_CONNECTION_POINT_FAILED_ON";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM787(String arg)
    {
        String fmt  = "FORWARD_DECLARED_ALL_TYPES_DEFINED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM788(String arg)
    {
        String fmt  = "GET_JVM_MONIKER_MESSAGE_1";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM789(String arg)
    {
        String fmt  = "GET_JVM_MONIKER_MESSAGE_2";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM790(String arg)
    {
        String fmt  = "GET_JVM_MONIKER_MESSAGE_3";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM791(String arg)
    {
        String fmt  = "GET_JVM_MONIKER_MESSAGE_4";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM792(String arg)
    {
        String fmt  = "GET_NONEXISTENT_PORT_FROM_STRING_BINDING";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM793(String arg)
    {
        String fmt  = "HOST_NAME_AND_PORT_NUMBER_MISSING";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM794(String arg)
    {
        String fmt  = "HOST_UNRECOGNIZED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM795(String arg)
    {
        String fmt  = "ICONNECTION_POINT_CONTAINER_FIND_CONNECTION_POINT_FAILED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM796(String arg)
    {
        String fmt  = "ICONNECTION_POINT_CONTAINER_METHOD_NOT_IMPLEMENTED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM797(String arg)
    {
        String fmt  = "ICONNECTION_POINT_METHOD_NOT_IMPLEMENTED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM798(String arg)
    {
        String fmt  = "IDISPATCH_GET_IDS_OF_NAMES_NAMED_PARAMETERS_NOT_SUPPORTED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM799(String arg)
    {
        String fmt  = "IDISPATCH_GET_IDS_OF_NAMES_UNKNOWN_MEMBER";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM800(String arg)
    {
        String fmt  = "IDISPATCH_INVOKE_ATTEMPT_ON_INVALID_MEMID";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM801(String arg)
    {
        String fmt  = "IDISPATCH_INVOKE_ERROR_IN_RESPONSE";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM802(String arg)
    {
        String fmt  = "IDISPATCH_INVOKE_FOR_AN_EVENT";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM803(String arg)
    {
        String fmt  = "IDISPATCH_INVOKE_GOT_ATTEMPT_TO_INVOKE_MEMBER";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM804(String arg)
    {
        String fmt  = "IDISPATCH_INVOKE_MEMBER_NOT_FOUND";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM805(String arg)
    {
        String fmt  = "IDISPATCH_INVOKE_NO_MEMBER_WITH_ID";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM806(String arg)
    {
        String fmt  = "IENUM_CONNECTION_POINTS_METHOD_NOT_IMPLEMENTED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM807(String arg)
    {
        String fmt  = "IOXID_RESOLVER_METHOD_NOT_IMPLEMENTED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM808(String arg)
    {
        String fmt  = "IOXID_RESOLVER_NO_DUAL_STRING_ARRAY";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM809(String arg)
    {
        String fmt  = "IREM_UNKNOWN_IID_NOT_SUPPORTED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM810(String arg)
    {
        String fmt  = "IREM_UNKNOWN_RECEIVED_ON_UNKNOWN_IPID";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM811(String arg)
    {
        String fmt  = "IREM_UNKNOWN_REQUEST_RECEIVED_ON_UNKNOWN_IPID";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM812(String arg)
    {
        String fmt  = "ISUPPORT_ERROR_INFO_METHOD_NOT_IMPLEMENTED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM813(String arg)
    {
        String fmt  = "ITYPE_INFO_METHOD_NOT_IMPLEMENTED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM814(String arg)
    {
        String fmt  = "INCOMPATIBLE_VERSIONS_FOR_DISPATCH";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM815(String arg)
    {
        String fmt  = "INITIALIZE_FAILED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM816(String arg)
    {
        String fmt  = "INITIALIZING_AUTH_EXCEPTION";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM817(String arg)
    {
        String fmt  = "INSTANCIATE_CLASS_IN_UNREGISTERED_JVM";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM818(String arg)
    {
        String fmt  = "INTERFACE_DESC_EXCEPTION";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM819(String arg)
    {
        String fmt  = "INTERFACE_DESC_ERROR_RESOLVING_TARGET_CLASS";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM820(String arg)
    {
        String fmt  = "INTERFACE_DESC_ERROR_RESOLVING_WRAPPER_CLASS";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM821(String arg)
    {
        String fmt  = "INTERFACE_DESC_INTERNAL_ERROR";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM822(String arg)
    {
        String fmt  = "INTERFACE_IS_NULL";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM823(String arg)
    {
        String fmt  = "INTERFACE_NOT_SUPPORTED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM824(String arg)
    {
        String fmt  = "INTERNAL_ERROR_ON";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM825(String arg)
    {
        String fmt  = "INTERNAL_VERSION";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM826(String arg)
    {
        String fmt  = "INVALID_LICENSE";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM827(String arg)
    {
        String fmt  = "INVALID_NAME";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM828(String arg)
    {
        String fmt  = "INVALID_RESPONSE_TO_NEGOTIATE_REQUEST";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM829(String arg)
    {
        String fmt  = "INVALID_USE_OF_NULL_AUTH";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM830(String arg)
    {
        String fmt  = "INVOKE";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM831(String arg)
    {
        String fmt  = "INVOKING_METHOD_ON_OBJECT_OF_TYPE";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM832(String arg)
    {
        String fmt  = "IO_EXCEPTION_READING_FROM_SOCKET";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    /**
     * Even a very short key goes through the same lookup. The result is whatever pattern the
     * bundle holds under IS, filled with the argument.
     */
    public String logCOM833(String arg)
    {
        String fmt  = "IS";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM834(String arg)
    {
        String fmt  = "JAVA_CLASS_NOT_SPECIFIED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM835(String arg)
    {
        String fmt  = "KEY_CANNOT_BE_SPECIFIED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM836(String arg)
    {
        String fmt  = "LICENSE";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM837(String arg)
    {
        String fmt  = "LOG_IMMEDIATELY_INVALID_LOG_LEVEL";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM838(String arg)
    {
        String fmt  = "MARSHALLER_CANNOT_GET_FIELD";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM839(String arg)
    {
        String fmt  = "MARSHALLER_CANNOT_SET_FIELD";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM840(String arg)
    {
        String fmt  = "MARSHALLER_CANNOT_SET_VALUE";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM841(String arg)
    {
        String fmt  = "MESSAGE_IN_CLIPBOARD";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM842(String arg)
    {
        String fmt  = "METHOD_CANNOT_USE_IN_DCOM_MODE";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM843(String arg)
    {
        String fmt  = "MISMATCH_GETTING_VT";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM844(String arg)
    {
        String fmt  = "MISMATCH_GETTING_VT_VARIANT";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM845(String arg)
    {
        String fmt  = "MULTI_DIMENSIONAL_ARRAYS_NOT_SUPPORTED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM846(String arg)
    {
        String fmt  = "NATIVE_OBJECT_REF_VIA_IID";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM847(String arg)
    {
        String fmt  = "NBT_SESSION_REQUEST_FAILED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM848(String arg)
    {
        String fmt  = "NEGOTIATE_REQUEST_FAILED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM849(String arg)
    {
        String fmt  = "NO_AUTHENTICATION";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM850(String arg)
    {
        String fmt  = "NON_DISPATCH_METHOD_INVOKED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM851(String arg)
    {
        String fmt  = "NON_REQUEST_PDU_RECEIVED_IN_CONNECTION_SERVER";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM852(String arg)
    {
        String fmt  = "NO_PPCP_IN_RESPONSE";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM853(String arg)
    {
        String fmt  = "NO_PPCP_IN_RESPONSE_TO_ENUM_CONNECTION_POINTS";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM854(String arg)
    {
        String fmt  = "NO_PPCP_IN_RESPONSE_TO_FIND_CONNECTION_POINT";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM855(String arg)
    {
        String fmt  = "NO_PPCP_IN_RESPONSE_TO_FIND_CONNECTION_POINT_TEXT";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM856(String arg)
    {
        String fmt  = "NO_QI_RESULT";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM857(String arg)
    {
        String fmt  = "NO_QI_RESULTS_IN_RESPONSE";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM858(String arg)
    {
        String fmt  = "NO_SUCH_METHOD";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM859(String arg)
    {
        String fmt  = "NO_SUCH_PROPERTY";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM860(String arg)
    {
        String fmt  = "NOT_ENOUGH_DATA_IN_PDU";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM861(String arg)
    {
        String fmt  = "OBJECT_EXPORTER_IPID_IS";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM862(String arg)
    {
        String fmt  = "OBJECT_IS_NOT_REMOTE_OBJECT";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM863(String arg)
    {
        String fmt  = "OBJECT_NOT_FOUND";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM864(String arg)
    {
        String fmt  = "OBJECT_TO_RELEASE_IS_NOT_REMOTE_OBJECT";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM865(String arg)
    {
        String fmt  = "OBJ_REF_MEOW_NOT_FOUND";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM866(String arg)
    {
        String fmt  = "OBJREF_SIG_NOT_FOUND";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }



        /**
         * Declares the array with the older Object args[] syntax, which means the same as Object[]
         * args. The behaviour matches every other method.
         */
        public String logCOM867(String arg0) {
        String MsgID = "PARAMETER_IS_NULL";
        String subsystem = "COM";
        Object args[] = {arg0};
        // The result is never null when format returns. An empty pattern yields an empty string
        // whatever arg0 holds.
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM868(String arg0) {
        String MsgID = "PARAMETER_MUST_BE_ONE_ELEMENT_ARRAY";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM869(String arg0) {
        String MsgID = "PARAMETER_MUST_BE_SINGLE_ELEMENT_ARRAY";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM870(String arg0) {
        String MsgID = "PARAMETER_NOT_A_NUMBER";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM871(String arg0) {
        String MsgID = "PARAMETER_SHOULD_NOT_BE_NULL";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM872(String arg0) {
        String MsgID = "PASSING_VARIANTS_BY_REF_NOT_SUPPORTED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM873(String arg0) {
        String MsgID = "PASSING_VARIANTS_BY_REF_NOT_SUPPORTED_WITH_VT";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM874(String arg0) {
        String MsgID = "PDU_FRAGMENT_SMALLER_THAN_STANDARD_RPC_HEADER";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM875(String arg0) {
        String MsgID = "PDU_HEADER_LARGER_THAN_BODY";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM876(String arg0) {
        String MsgID = "PING_CHECKER_HAS_DIED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM877(String arg0) {
        String MsgID = "PRODUCT_NAME";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM878(String arg0) {
        String MsgID = "PRODUCT_VERSION";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM879(String arg0) {
        String MsgID = "PRODUCT_VERSION_IS";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM880(String arg0) {
        String MsgID = "PROXY_NOT_FOUND_OR_NOT_CREATED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM881(String arg0) {
        String MsgID = "RECEIVED_ORPC_REQUEST_ON_UNKNOWN_IPID";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM882(String arg0) {
        String MsgID = "RECEIVED_A_REQUEST_WITH_NO_IPID";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM883(String arg0) {
        String MsgID = "RECEIVED_ATTEMPT_TO_INVOKE_IREM_UNKNOWN_METHOD";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM884(String arg0) {
        String MsgID = "RECEIVED_ON";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM885(String arg0) {
        String MsgID = "REDUCED_LOGGING";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM886(String arg0) {
        String MsgID = "RELEASER_GOT_EXCEPTION";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM887(String arg0) {
        String MsgID = "REM_OBJECT_EXPORTER_TO_STRING";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM888(String arg0) {
        String MsgID = "REMOTE_COM_OBJECT_NOT_SUPPORT_ICONNECTION_POINT_CONTAINER";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM889(String arg0) {
        String MsgID = "REM_OXID_RESOLVER_TO_STRING";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM890(String arg0) {
        String MsgID = "REQUEST_HANDLER_THREAD_CREATED_FOR_CID";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM891(String arg0) {
        String MsgID = "REQUEST_RECEIVED_FOR_UNKNOWN_OXID";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM892(String arg0) {
        String MsgID = "REQUEST_RECEIVED_ON_UNKNOWN_SET";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM893(String arg0) {
        String MsgID = "REQUEST_RECEIVED_ON_UNKNOWN_SET_CREATING_IT";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM894(String arg0) {
        String MsgID = "RESPONSE_FROM_REM_QUERY_INTERFACE_FOR_IID";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM895(String arg0) {
        String MsgID = "RESPONSE_LENGTH_WAS_NOT_ONE";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM896(String arg0) {
        String MsgID = "RESPONSE_STATUS_NOT_OK";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM897(String arg0) {
        String MsgID = "RPC_BIND_ERROR";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM898(String arg0) {
        String MsgID = "RPC_BIND_PROTOCOL_ERROR";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM899(String arg0) {
        String MsgID = "RPC_CONNECTION_HANDLER_SEND_FAILED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM900(String arg0) {
        String MsgID = "RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_FAILED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM901(String arg0) {
        String MsgID = "RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_FAILED_UNEXPECTED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM902(String arg0) {
        String MsgID = "RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_2_FAILED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM903(String arg0) {
        String MsgID = "RPC_EXPECTED_BIND_BUT_GOT";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM904(String arg0) {
        String MsgID = "RPC_FAULT_RECEIVED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM905(String arg0) {
        String MsgID = "RPC_PROTOCOL_ERROR";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM906(String arg0) {
        String MsgID = "SANITY_CHECK_ON_AUTH_TYPE_FAILED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM907(String arg0) {
        String MsgID = "SECURITY_EXCEPTION_OPENING_SOCKET";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM908(String arg0) {
        String MsgID = "SECURITY_EXCEPTION_WHILE_TRYING_TO_LISTEN_ON_A_PORT";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM909(String arg0) {
        String MsgID = "SENDING_ARRAYS_OF_TYPE_NOT_SUPPORTED_ERROR";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM910(String arg0) {
        String MsgID = "SENDING_ARRAYS_OF_TYPE_NOT_SUPPORTED_EXCEPTION";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM911(String arg0) {
        String MsgID = "SIZE_EXCEEDED_COM_DECIMALS_MAX_SIZE";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM912(String arg0) {
        String MsgID = "STRUCTURE_NULL_ON_SECOND_PASS";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM913(String arg0) {
        String MsgID = "TARGET_NOT_INTERFACE_DESC_TARGET_CLASS";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM914(String arg0) {
        String MsgID = "TERMINATING_WITH_EXCEPTION";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM915(String arg0) {
        String MsgID = "THREW_NULL_POINTER_EXCEPTION";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM916(String arg0) {
        String MsgID = "THREW_NULL_POINTER_EXCEPTION_WAIT_AND_RETRY";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM917(String arg0) {
        String MsgID = "TKIND_NOT_SUPPORTED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM918(String arg0) {
        String MsgID = "TOO_MANY_DIMENSIONS";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM919(String arg0) {
        String MsgID = "TOO_MANY_SECURITY_BINDINGS";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM920(String arg0) {
        String MsgID = "TOO_MANY_STRING_BINDINGS";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM921(String arg0) {
        String MsgID = "TRACK_OBJECTS_IN_CURRENT_THREAD_NOT_CALLED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM922(String arg0) {
        String MsgID = "TWO_DIMENSIONAL_ARRAYS_OF_TYPE_NOT_SUPPORTED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM923(String arg0) {
        String MsgID = "UNABLE_TO_CREATE_LOG_FILE";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM924(String arg0) {
        String MsgID = "UNABLE_TO_ESTABLISH_PURE_AUTH";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM925(String arg0) {
        String MsgID = "UNABLE_TO_ESTABLISH_RPC_CONNECTION";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM926(String arg0) {
        String MsgID = "UNABLE_TO_ESTABLISH_RPC_CONNECTION_TO_DCOM_SCM";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM927(String arg0) {
        String MsgID = "UNABLE_TO_RECEIVE_CALLS";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM928(String arg0) {
        String MsgID = "UNADVISE_ON_AND_GAVE_ERROR";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM929(String arg0) {
        String MsgID = "UNCLAIMED_POINTER_IDS";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM930(String arg0) {
        String MsgID = "UNEXPECTED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM931(String arg0) {
        String MsgID = "UNEXPECTED_ERROR_AT_STAGE";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM932(String arg0) {
        String MsgID = "UNEXPECTED_ERROR_INVOKING";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM933(String arg0) {
        String MsgID = "UNEXPECTED_IO_EXCEPTION_WHILE_HANDLING_A_REQUEST";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM934(String arg0) {
        String MsgID = "UNEXPECTED_INVOKING";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM935(String arg0) {
        String MsgID = "UNEXPECTED_MESSAGE_TYPE_IN_SPDU";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM936(String arg0) {
        String MsgID = "UNEXPECTED_USING";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM937(String arg0) {
        String MsgID = "UNEXPECTED_USING_AND_CHECK_IF_COMPILED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM938(String arg0) {
        String MsgID = "UNHANDLED_ENUM_CONNECTION_POINTS_CALL";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM939(String arg0) {
        String MsgID = "UNIMPLEMENTED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM940(String arg0) {
        String MsgID = "UNIMPLEMENTED_INVOCATION";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM941(String arg0) {
        String MsgID = "UNKNOWN_ALIGNMENT_FOR";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM942(String arg0) {
        String MsgID = "UNKNOWN_COM_INTERFACE";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM943(String arg0) {
        String MsgID = "UNKNOWN_STRUCT_CLASS";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM944(String arg0) {
        String MsgID = "UNKNOWN_STRUCT_UUID";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM945(String arg0) {
        String MsgID = "UNREFERENCED_NOTIFIER_CHECKER_HAS_DIED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM946(String arg0) {
        String MsgID = "UNREFERENCED_NOTIFIER_GOT_EXCEPTION";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM947(String arg0) {
        String MsgID = "VARIANT_NOT_SUPPORTED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM948(String arg0) {
        String MsgID = "VARIANT_NOT_SUPPORTED_FOR_PARAMETER";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM949(String arg0) {
        String MsgID = "WRAPPER_AROUND";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        /**
         * The last method follows the same contract as all the others: it returns the formatted
         * text and leaves logging, throwing or display to its caller.
         */
        public String logCOM950(String arg0) {
        String MsgID = "EXECUTOR_UNEXPECTED_ERROR";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }
}
