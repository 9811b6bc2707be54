// Stand-in for the Bukkit API's org.bukkit.configuration.file.FileConfiguration: a YAML file read with
// snakeyaml, whose dotted paths fall back to a default YAML document.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private Object values;
	private final Object defaults;

	/**
	 * Bukkit logs an unreadable file and keeps it empty; this throws.
	 */
	public FileConfiguration(File file, InputStream defaults) {
		this.defaults = new Yaml().load(defaults);
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				values = new Yaml().load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/** The stand-in keeps its options on the configuration itself. */
	public FileConfiguration options() {
		return this;
	}

	/** Defaults are copied into a file only when it is saved, which the stand-in never does. */
	public FileConfiguration copyDefaults(boolean copyDefaults) {
		return this;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public long getLong(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).longValue() : 0;
	}

	private Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	private static Object find(Object section, String path) {
		for (String key : path.split("\\.")) {
			section = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
		}
		return section;
	}
}
