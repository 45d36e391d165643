import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step for AAR dependencies, run by exec-maven-plugin through the JDK's source launcher
 * ({@code java AarBuild.java ...}): nothing to compile first, no dependencies, no architecture-specific code.
 *
 * <pre>
 * java AarBuild.java classes --list F --repo R --unpack-dir D --classes-dir C
 *     unpack each AAR named in F (written by dependency:build-classpath, in Maven's dependency order)
 *     into D/groupId_artifactId-version/ and extract its classes.jar and libs/*.jar into C
 * java AarBuild.java aapt (same options) --aapt A --platform P --manifest M --res S[:S2] --assets A --gen G --apk K
 *     [--extra P1:P2]
 *     as above, then run aapt: R.java for the app, every library package and each extra package, and the
 *     resource apk
 * </pre>
 */
public class AarBuild {
    private static final Pattern PACKAGE = Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

    public static void main(String[] argv) throws Exception {
        String mode = argv[0];
        Map<String, String> opt = new LinkedHashMap<>();
        for (int i = 1; i + 1 < argv.length; i += 2) {
            opt.put(argv[i], argv[i + 1]);
        }
        List<Path> aars = unpackAll(Paths.get(opt.get("--list")), Paths.get(opt.get("--repo")),
                Paths.get(opt.get("--unpack-dir")), Paths.get(opt.get("--classes-dir")));
        if (mode.equals("aapt")) {
            aapt(aars, opt);
        } else if (!mode.equals("classes")) {
            throw new IllegalArgumentException("unknown mode " + mode);
        }
    }

    /** Returns the unpacked AAR directories, in the list's order. */
    static List<Path> unpackAll(Path list, Path repo, Path unpackDir, Path classesDir) throws IOException {
        List<Path> dirs = new ArrayList<>();
        String text = Files.exists(list) ? new String(Files.readAllBytes(list), StandardCharsets.UTF_8).trim() : "";
        if (text.isEmpty()) {
            return dirs;
        }
        Files.createDirectories(classesDir);
        for (String entry : text.split(java.io.File.pathSeparator)) {
            Path aar = Paths.get(entry.trim());
            Path dir = unpackDir.resolve(dirName(aar, repo));
            unpackIfChanged(aar, dir);
            dirs.add(dir);
            List<Path> jars = new ArrayList<>();
            jars.add(dir.resolve("classes.jar"));
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                if (Files.exists(jar)) {
                    unzip(jar, classesDir, true);
                }
            }
        }
        return dirs;
    }

    /** groupId_artifactId-version, from the local repository layout (two AARs share runtime-1.1.1). */
    static String dirName(Path aar, Path repo) {
        Path versionDir = aar.getParent();
        Path artifactDir = versionDir.getParent();
        try {
            Path group = repo.toAbsolutePath().normalize().relativize(artifactDir.getParent().toAbsolutePath().normalize());
            if (!group.toString().startsWith("..")) {
                return group.toString().replace(java.io.File.separatorChar, '.') + "_"
                        + artifactDir.getFileName() + "-" + versionDir.getFileName();
            }
        } catch (IllegalArgumentException notUnderRepo) {
            // fall through
        }
        String name = aar.getFileName().toString();
        return name.substring(0, name.length() - ".aar".length());
    }

    static void unpackIfChanged(Path aar, Path dir) throws IOException {
        Path stamp = dir.resolve(".unpacked");
        String id = aar.toAbsolutePath() + " " + Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis();
        if (Files.exists(stamp) && new String(Files.readAllBytes(stamp), StandardCharsets.UTF_8).equals(id)) {
            return;
        }
        deleteTree(dir);
        unzip(aar, dir, false);
        Files.write(stamp, id.getBytes(StandardCharsets.UTF_8));
    }

    static void unzip(Path zip, Path dest, boolean skipManifest) throws IOException {
        Path root = dest.toAbsolutePath().normalize();
        try (InputStream in = Files.newInputStream(zip); ZipInputStream zin = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                if (skipManifest && e.getName().equalsIgnoreCase("META-INF/MANIFEST.MF")) {
                    continue;
                }
                Path out = root.resolve(e.getName()).normalize();
                if (!out.startsWith(root)) {
                    throw new IOException("bad entry " + e.getName() + " in " + zip);
                }
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(p);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = PACKAGE.matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        if (!m.find()) {
            throw new IOException("no package attribute in " + manifest);
        }
        return m.group(1);
    }

    static void aapt(List<Path> aars, Map<String, String> opt) throws Exception {
        Path manifest = Paths.get(opt.get("--manifest"));
        String appPackage = manifestPackage(manifest);
        List<String> cmd = new ArrayList<>();
        cmd.add(opt.get("--aapt"));
        cmd.add("package");
        cmd.add("-f");                  // overwrite the apk
        cmd.add("-m");                  // R.java into package directories under -J
        cmd.add("--auto-add-overlay");  // library resources the app does not override
        cmd.add("-M");
        cmd.add(manifest.toString());
        for (String res : opt.get("--res").split(java.io.File.pathSeparator)) {
            cmd.add("-S");              // first -S wins: the app, the stand-ins, then libraries in dependency order
            cmd.add(res);
        }
        Set<String> packages = new LinkedHashSet<>();
        for (Path aar : aars) {
            if (Files.isDirectory(aar.resolve("res"))) {
                cmd.add("-S");
                cmd.add(aar.resolve("res").toString());
            }
            packages.add(manifestPackage(aar.resolve("AndroidManifest.xml")));
        }
        if (opt.containsKey("--extra")) {
            packages.addAll(java.util.Arrays.asList(opt.get("--extra").split(":")));
        }
        packages.remove(appPackage);
        Path assets = Paths.get(opt.get("--assets"));
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.add("-I");
        cmd.add(opt.get("--platform"));
        Path gen = Paths.get(opt.get("--gen"));
        Files.createDirectories(gen);
        cmd.add("-J");
        cmd.add(gen.toString());
        Path apk = Paths.get(opt.get("--apk"));
        Files.createDirectories(apk.toAbsolutePath().getParent());
        cmd.add("-F");
        cmd.add(apk.toString());
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");    // the same R, once more in each library's package
            cmd.add(String.join(":", packages));
        }
        System.out.println("[aapt] " + String.join(" ", cmd));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) {
            throw new IllegalStateException("aapt failed with exit code " + rc);
        }
    }
}
