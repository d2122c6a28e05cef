package settings;

/**
 * The settings that the crash path hands on.
 */
public class SettingsProvider {
}
