package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;
import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.MustBeDocumented;

// Opt-in marker: using an API annotated with it only produces a warning.
@Documented
@Retention(RetentionPolicy.CLASS)
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@SinceKotlin(version = "1.4")
@RequiresOptIn(
        level = RequiresOptIn.Level.WARNING
)
public @interface VersionWarning{
}
