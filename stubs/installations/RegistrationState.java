// Stand-in for Firebase Installations' registration states; the ordinal is what the file stores.
package installations;

public enum RegistrationState {
    ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR
}
