// Part of an in-memory stand-in of Realm (io.realm:realm-android) for running on the JVM/Robolectric: lists the model
// classes of a realm; RealmConfiguration.Builder.modules reads them at run time.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Only classes is declared in this stub; Realm's own RealmModule also has allClasses, library and
 * naming-policy elements, so code that sets those will not compile here.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
    Class<?>[] classes() default {};
}
