/*
 * A Firebase ComponentFactory whose kind picks what create returns: kinds 0 to 3 return executors
 * read from ExecutorsRegistrar or UiExecutor.INSTANCE without using the container, and higher
 * kinds pass the container to a static factory on the installations, sessions or transport
 * registrar.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class LibraryComponentFactory implements ComponentFactory {
   public final int kind;

   public LibraryComponentFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object create(ComponentContainer container) {
      switch(this.kind) {
      case 0:
         // Kinds 0, 1 and 2 read fields a, c and b in that order, and the cast fails if the stored
         // value is not a ScheduledExecutorService.
         return (ScheduledExecutorService)ExecutorsRegistrar.a.get();
      case 1:
         return (ScheduledExecutorService)ExecutorsRegistrar.c.get();
      case 2:
         return (ScheduledExecutorService)ExecutorsRegistrar.b.get();
      case 3:
         Lazy executorLazy = ExecutorsRegistrar.a;
         return UiExecutor.INSTANCE;
      case 4:
         return FirebaseInstallationsRegistrar.a(container);
      case 5:
         return FirebaseSessionsRegistrar.f(container);
      case 6:
         return FirebaseSessionsRegistrar.e(container);
      case 7:
         return FirebaseSessionsRegistrar.d(container);
      case 8:
         return FirebaseSessionsRegistrar.c(container);
      case 9:
         return FirebaseSessionsRegistrar.a(container);
      case 10:
         return FirebaseSessionsRegistrar.b(container);
      case 11:
         return TransportRegistrar.c(container);
      case 12:
         return TransportRegistrar.b(container);
      // Kind 13 and every kind above it go to TransportRegistrar.a.
      case 13:
      default:
         return TransportRegistrar.a(container);
      }
   }
}
