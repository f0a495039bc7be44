// Stand-in for the support library's nullable annotation, under its shortened name.
package b.b;

public @interface K {
}
