package weblogic.i18n;

import java.text.MessageFormat;

import weblogic.i18n.logging.BaseTextFormatter;

/**
 * Each method looks up its message text by id and fills in one detail value.
 */
public class JIntegraTextFormatter extends BaseTextFormatter
{
    private Localizer l10n ;


    public String logCOM408( String exceptionDescription )
    {
        String id = "_0X80040002L";
        String subsystem = "COM";
        Object[] args = new Object[] {
            exceptionDescription
        };

        String output = MessageFormat.format( l10n.get( id ), args );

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

}
