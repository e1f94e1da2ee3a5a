/*
 * Unlike Bukkit's FileConfiguration, which is abstract and is saved with save(File), this stub
 * keeps its own file and writes it with save().
 */
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's FileConfiguration: a YAML file's values over its defaults. */
public class FileConfiguration {
    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>(), defaults;
    private boolean copyDefaults;

    public FileConfiguration(File file, InputStream defaults) {
        this.file = file;
        this.defaults = new Yaml().load(defaults);
        if (file.exists()) try (Reader in = new FileReader(file)) { values.putAll(new Yaml().load(in)); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public FileConfiguration options() { return this; }

    public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }

    public String getString(String path) { return Objects.toString(values.getOrDefault(path, defaults.get(path)), null); }

    public void save() {
        Map<String, Object> saved = new LinkedHashMap<>(values);
        if (copyDefaults) defaults.forEach(saved::putIfAbsent);
        file.getParentFile().mkdirs();
        try (Writer out = new FileWriter(file)) { new Yaml().dump(saved, out); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
