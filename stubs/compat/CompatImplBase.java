// Stands in for the support library's package-signature helper before API 28.
package compat;

import packages.PackageHelper;

public class CompatImplBase extends PackageHelper {}
