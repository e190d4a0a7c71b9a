/*
 * Checked exception that carries only a message string.
 */
package app.appset;

final class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
        super(message);
    }
}
