// The binder-side object wrapper of Play services under the name the merged helpers return.
package ke

typealias b_2 = com.google.android.gms.dynamic.IObjectWrapper
