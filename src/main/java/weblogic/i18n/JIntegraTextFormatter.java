package weblogic.i18n;

import java.text.MessageFormat;
import java.util.Locale;

import weblogic.i18n.logging.BaseTextFormatter;
import weblogic.i18ntools.L10nLookup;

public class JIntegraTextFormatter
  extends BaseTextFormatter
{
  private Localizer l10n;
  
  public JIntegraTextFormatter()
  {
    this.l10n = L10nLookup.getLocalizer(Locale.getDefault(), "weblogic.i18n.JIntegraTextLocalizer", 
      JIntegraTextFormatter.class.getClassLoader());
  }
  
  public JIntegraTextFormatter(Locale l)
  {
    this.l10n = L10nLookup.getLocalizer(l, "weblogic.i18n.JIntegraTextLocalizer", JIntegraTextFormatter.class
      .getClassLoader());
  }
  
  public static JIntegraTextFormatter getInstance()
  {
    return new JIntegraTextFormatter();
  }
  
  public static JIntegraTextFormatter getInstance(Locale l)
  {
    return new JIntegraTextFormatter(l);
  }
  

  public String logCOM0(String p1)
  {
    String id = "CONFIG_VERSION";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM1(String p1)
  {
    String id = "EXCEPTION_REJECTING_CALL";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM2(String p1)
  {
    String id = "OBJECT_EXPORT_BANNED";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM3(String p1)
  {
    String id = "OBJECT_EXPORT_CHECKER_ALREADY_INSTALLED";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM4(String p1)
  {
    String id = "NO_SPI_SOCKET_MANAGER";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM5(String p1)
  {
    String id = "NO_SPI_DES";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM6(String p1)
  {
    String id = "NO_SPI_LICENSE";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

  public String logCOM7(String p1)
  {
    String id = "NO_SPI_THREAD_MANAGER";String subsystem = "COM";Object[] params = { p1 };String text = MessageFormat.format(this.l10n
      .get(id), params);
    
    return text;
  }
  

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
}
