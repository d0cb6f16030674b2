/*
 * A FilenameFilter whose kind selects the rule: kinds 0 to 3 test name prefixes and suffixes here,
 * and the rest pass the directory and name to static checks in ErrorReportHandler,
 * InstrumentUtility or Utility.
 */
package unnamed;

import com.facebook.internal.Utility;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class FileNamePrefixFilter implements FilenameFilter {
   public final int kind;

   public FileNamePrefixFilter(int kind) {
      this.kind = kind;
   }

   @Override
   public final boolean accept(File dir, String name) {
      switch(this.kind) {
      case 0:
         return name.startsWith("aqs.");
      case 1:
         return name.startsWith(".ae");
      case 2:
         Charset eventCharset = CrashlyticsReportPersistence.e;
         return name.startsWith("event");
      case 3:
         Charset finishedEventCharset = CrashlyticsReportPersistence.e;
         // Kind 3 accepts names that start with event and do not end in an underscore: event0001
         // passes, while event0001_ is rejected and reaches the false below.
         if (name.startsWith("event") && !name.endsWith("_")) {
            return true;
         }
         break;
      case 4:
         return ErrorReportHandler.b(dir, name);
      case 5:
         return InstrumentUtility.b(dir, name);
      case 6:
         return InstrumentUtility.c(dir, name);
      case 7:
         return InstrumentUtility.a(dir, name);
      // Any kind above 7 uses Utility.b.
      default:
         return Utility.b(dir, name);
      }

      return false;
   }
}
