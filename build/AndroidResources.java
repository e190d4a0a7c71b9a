/*
 * Build step run by exec-maven-plugin in generate-sources (see pom.xml), standing in for the
 * Android Gradle plugin's resource work: it unpacks the library AARs that copy-dependencies put in
 * <build>/aars (their classes go into <build>/classes), makes their res readable by Debian's aapt
 * (API 29 framework), runs aapt once over the app's and the libraries' res into <build>/resources.ap_
 * and writes one R class for the app and one for each library package.
 *
 * Usage: java build/AndroidResources.java <build dir> <app package> <framework-res.apk>
 */

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AndroidResources {

    static Path build;
    static Path unpacked;
    static Path classes;

    public static void main(String[] args) throws Exception {
        // Every other method reads build, unpacked and classes, so main must set them first; the
        // three arguments are required, and fewer of them fail here with an index error.
        build = Paths.get(args[0]).toAbsolutePath();
        String appPackage = args[1];
        String frameworkRes = args[2];
        unpacked = build.resolve("aar-unpacked");
        classes = build.resolve("classes");
        Files.createDirectories(classes);

        List<Path> aars;
        // The AARs are sorted by file name, so unpacking, the -S order and the choice among
        // libraries with the same package come out the same on every run.
        try (Stream<Path> s = Files.list(build.resolve("aars"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        // Once the stamp exists the AARs are not unpacked again, and the loop further down expects
        // each listed AAR's folder to be there already; deleting aar-unpacked makes the next run
        // unpack everything afresh, and a run that fails part way writes no stamp.
        Path stamp = unpacked.resolve(".done");
        if (!Files.exists(stamp)) {
            for (Path aar : aars) {
                unpackAar(aar);
            }
            Files.writeString(stamp, "");
        }

        Path gen = build.resolve("generated-sources/r");
        Path symbols = build.resolve("r-symbols");
        // The R sources are rebuilt from scratch on each run, so an R.java for a package that no
        // longer has an AAR does not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(symbols);

        // -f overwrites the output, -m places R.java in package folders under -J,
        // --auto-add-overlay lets later -S folders add resources the earlier ones lack, and -0
        // stores audio files uncompressed; the manifest and source paths are relative, so the step
        // must run from the project folder.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-I", frameworkRes, "-M", "src/main/AndroidManifest.xml",
                "-J", gen.toString(), "-F", build.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbols.toString(),
                "-0", "wav", "-0", "mp3", "-0", "ogg"));
        if (Files.isDirectory(Paths.get("src/main/assets"))) {
            cmd.addAll(List.of("-A", "src/main/assets"));
        }
        // The app's res is passed before any library res.
        cmd.addAll(List.of("-S", "src/main/res"));
        Map<String, Path> libraries = new LinkedHashMap<>();
        for (Path aar : aars) {
            Path dir = unpacked.resolve(name(aar));
            if (Files.isDirectory(dir.resolve("res"))) {
                cmd.addAll(List.of("-S", dir.resolve("res").toString()));
            }
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // The app's own package is left out because aapt already writes its R under -J; a
            // library is kept only if its R.txt exists, and putIfAbsent keeps the first AAR by
            // name when two declare the same package.
            if (pkg != null && !pkg.equals(appPackage) && Files.exists(dir.resolve("R.txt"))) {
                libraries.putIfAbsent(pkg, dir.resolve("R.txt"));
            }
        }
        // inheritIO puts aapt's messages in the build output; a non-zero exit stops the step
        // before any library R is written.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        Map<String, String> values = new LinkedHashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // R.txt lines read "int drawable icon 0x7f020001"; the key becomes "drawable icon" and
            // the value "0x7f020001". The limit of 4 keeps a styleable value such as "{
            // 0x7f010001, 0x7f010002 }" whole despite its spaces.
            String[] p = line.split(" ", 4);
            if (p.length == 4) {
                values.put(p[1] + " " + p[2], p[3]);
            }
        }
        for (Map.Entry<String, Path> library : libraries.entrySet()) {
            // Each library R takes its values from the app's merged table, so its IDs match those
            // in resources.ap_.
            writeR(gen, library.getKey(), library.getValue(), values);
        }
    }

    static String name(Path aar) {
        String n = aar.getFileName().toString();
        // Cuts the four characters of ".aar", so "core-1.9.0.aar" gives "core-1.9.0"; callers only
        // pass names that end that way.
        return n.substring(0, n.length() - 4);
    }

    static void unpackAar(Path aar) throws IOException {
        Path dir = unpacked.resolve(name(aar));
        // The folder is cleared first so files from an earlier unpack do not mix with this one.
        deleteTree(dir);
        unzip(Files.newInputStream(aar), dir, null);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            // All jars of all AARs go into the one classes folder; a later file with the same path
            // replaces an earlier one, and the jar manifests are left out.
            unzip(Files.newInputStream(jar), classes, "META-INF/MANIFEST.MF");
        }
        Path res = dir.resolve("res");
        if (Files.isDirectory(res)) {
            // The R.txt path is passed even when the file is absent; fixResources checks for it.
            fixResources(res, dir.resolve("R.txt"));
        }
    }

    static void unzip(InputStream in, Path target, String skipPrefix) throws IOException {
        // Closing the ZipInputStream also closes the stream it wraps, so callers pass a freshly
        // opened one.
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry e;
            while ((e = zip.getNextEntry()) != null) {
                // A null skipPrefix extracts every entry.
                if (skipPrefix != null && e.getName().startsWith(skipPrefix)) {
                    continue;
                }
                Path out = target.resolve(e.getName()).normalize();
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parents are created for every file because an archive need not list its
                    // folders as separate entries.
                    Files.createDirectories(out.getParent());
                    // Copying from a ZipInputStream reads only up to the end of the current entry.
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Takes the API level of a trailing version qualifier: "values-v31" gives 31, while
     * "values-night" has none.
     */
    static final Pattern VERSION = Pattern.compile("-v(\\d+)$");
    /**
     * Matches a whole macro definition and the whitespace after it; the macro text may not hold a
     * '<'.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");

    /** Rewrites what aapt v1 against the API 29 framework rejects. */
    static void fixResources(Path res, Path rTxt) throws IOException {
        List<Path> folders;
        try (Stream<Path> s = Files.list(res)) {
            folders = s.collect(Collectors.toList());
        }
        for (Path folder : folders) {
            Matcher m = VERSION.matcher(folder.getFileName().toString());
            // Folders for API 30 and above are removed, for example "drawable-v31", while
            // "values-v21" stays.
            if (m.find() && Integer.parseInt(m.group(1)) >= 30) {
                deleteTree(folder);
            }
        }
        List<Path> files;
        // The walk runs after the deletions, so files of removed folders are not read.
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Map<String, String> macros = new LinkedHashMap<>();
        Map<Path, String> texts = new LinkedHashMap<>();
        for (Path f : files) {
            String t = Files.readString(f, StandardCharsets.UTF_8);
            Matcher m = MACRO.matcher(t);
            // Macros from all XML files of this AAR are gathered before any substitution, so a
            // file can use a macro defined in another; a repeated name keeps its last definition.
            while (m.find()) {
                macros.put("@macro/" + m.group(1), m.group(2).trim());
            }
            // The stored text has its macro definitions removed.
            texts.put(f, m.replaceAll(""));
        }
        for (Map.Entry<Path, String> e : texts.entrySet()) {
            String t = e.getValue();
            // Up to four passes let a macro whose value names another macro resolve too; the loop
            // stops as soon as no "@macro/" remains.
            for (int pass = 0; pass < 4 && t.contains("@macro/"); pass++) {
                for (Map.Entry<String, String> macro : macros.entrySet()) {
                    // A name is replaced only when followed by '<' or '"', so "@macro/a" never
                    // matches inside "@macro/ab<".
                    t = t.replace(macro.getKey() + "<", macro.getValue() + "<")
                            .replace(macro.getKey() + "\"", macro.getValue() + "\"");
                }
            }
            // Rewrites <id name="x"/> as an id item, percent dimens such as "50%" as dimen items,
            // drops format from android: attributes in either attribute order, and turns the
            // android:lStar reference into a local float attr named android_lStar.
            t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>")
                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1")
                    .replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            // Only changed files are written back.
            if (!t.equals(Files.readString(e.getKey(), StandardCharsets.UTF_8))) {
                Files.writeString(e.getKey(), t, StandardCharsets.UTF_8);
            }
        }
        if (Files.exists(rTxt)) {
            StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String line : Files.readAllLines(rTxt)) {
                String[] p = line.split(" ");
                // Each id in the library's R.txt, for example "int id title 0x7f0a0001", is
                // declared in values/aar_ids.xml so the merged table has a value for it when
                // writeR looks it up.
                if (p.length >= 3 && p[1].equals("id")) {
                    ids.append("  <item type=\"id\" name=\"").append(p[2]).append("\"/>\n");
                }
            }
            Files.createDirectories(res.resolve("values"));
            // The file is written even with no ids, as an empty resources element.
            Files.writeString(res.resolve("values/aar_ids.xml"), ids.append("</resources>\n"));
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) {
            return null;
        }
        // The first package attribute found in the manifest text is taken; a missing file or
        // attribute gives null, and main then skips the library.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** One R class for a library: its own symbols, valued as in the app's R.txt. */
    static void writeR(Path gen, String pkg, Path rTxt, Map<String, String> values) throws IOException {
        Map<String, StringBuilder> types = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // The same split as in main keeps styleable array values whole.
            String[] p = line.split(" ", 4);
            if (p.length < 3) {
                continue;
            }
            String value = values.get(p[1] + " " + p[2]);
            if (value == null) {
                // Symbols absent from the app's table are left out; a library with none still gets
                // an empty R class.
                continue;
            }
            // An "int[]" line such as "int[] styleable Foo { 0x7f010001 }" becomes an int[] field
            // with that array initializer; every other type becomes an int.
            String field = p[0].equals("int[]")
                    ? "    public static final int[] " + p[2] + " = " + value + ";\n"
                    : "    public static final int " + p[2] + " = " + value + ";\n";
            // Inner classes follow the order in which their types first appear in the library's
            // R.txt.
            types.computeIfAbsent(p[1], k -> new StringBuilder()).append("  ").append(field);
        }
        StringBuilder r = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            r.append("  public static final class ").append(t.getKey()).append(" {\n")
                    .append(t.getValue()).append("  }\n");
        }
        r.append("}\n");
        // The package maps to folders, so "androidx.core" is written to androidx/core/R.java under
        // gen.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, r);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) {
            return;
        }
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each child before its parent ("a/b" sorts after "a"), so every
            // folder is empty when it is deleted; a missing path is left alone.
            for (Path f : s.sorted((a, b) -> b.compareTo(a)).collect(Collectors.toList())) {
                Files.delete(f);
            }
        }
    }
}
