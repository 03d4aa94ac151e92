package unnamed;

/**
 * Injected into the supported-types grid, which calls nothing on it.
 */
public class ConverterHelper {
}
