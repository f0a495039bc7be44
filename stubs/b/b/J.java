// Stand-in for the support library's non-null annotation, under its shortened name.
package b.b;

public @interface J {
}
