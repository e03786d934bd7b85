package app.headers;

/**
 * Marks a source of request headers.
 */
public interface HeaderProvider {
}
