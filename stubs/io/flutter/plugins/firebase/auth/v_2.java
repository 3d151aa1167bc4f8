// Stands in for the auth plugin's multi-factor host API.
package io.flutter.plugins.firebase.auth;

public class v_2 {}
