// Build helper, run by Maven with the JDK's source launcher: unpacks the AARs that Maven copied to
// target/aar/{main,test} (classes into target/classes or target/test-classes, res and manifest into
// target/aars/<name>), runs Debian's aapt to make R and the resource apk, and writes the file that tells
// Robolectric where the manifest and resources are.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Entry point. args[0] is the project base directory. It is made absolute so the paths given to
 * aapt and written into the properties file hold whatever the working directory is.
 */
public class Prepare {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        List<Path> resDirs = new ArrayList<>();
        // A sorted set drops duplicate package names and keeps the --extra-packages argument the
        // same from run to run.
        Set<String> packages = new TreeSet<>();
        unpack(target.resolve("aar/main"), target.resolve("classes"), target.resolve("aars"), resDirs, packages);
        // A test AAR with the same file name as a main one is skipped, because its classes are
        // already in target/classes. Test-only AARs add classes only; their resources never reach
        // aapt.
        Set<String> mainNames = new HashSet<>();
        try (DirectoryStream<Path> s = Files.newDirectoryStream(target.resolve("aar/main"), "*.aar")) {
            for (Path p : s) mainNames.add(p.getFileName().toString());
        }
        Path testDir = target.resolve("aar/test");
        if (Files.isDirectory(testDir)) {
            try (DirectoryStream<Path> s = Files.newDirectoryStream(testDir, "*.aar")) {
                for (Path p : s) {
                    if (!mainNames.contains(p.getFileName().toString())) {
                        extractClasses(p, target.resolve("test-classes"));
                    }
                }
            }
        }
        // Directory listing order can vary, and aapt can depend on -S order when two libraries
        // define the same resource. Sorting keeps that outcome stable.
        Collections.sort(resDirs);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--non-constant-id", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Path apk = target.resolve("aapt/resources.ap_");
        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(apk.getParent());
        Files.createDirectories(rDir);
        // With no library manifests, --extra-packages gets an empty value.
        cmd.addAll(List.of("-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.toString(),
                "-J", rDir.toString(), "--extra-packages", String.join(":", packages)));
        // inheritIO sends aapt's errors into the Maven output.
        Process proc = new ProcessBuilder(cmd).inheritIO().start();
        // A failing aapt stops the build before the Robolectric config is written, so a config
        // never points at an apk from a failed run.
        if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Robolectric reads this file from the test classpath. The custom package names the
        // package the app's R class is generated in.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + apk + "\nandroid_custom_package=com.callanix.sandtimer\n");
    }

    /**
     * Copies each AAR's classes into classes and its res files and manifest into out/<name>. Each
     * library res directory goes into resDirs and each manifest package into packages.
     */
    static void unpack(Path aarDir, Path classes, Path out, List<Path> resDirs, Set<String> packages)
            throws IOException {
        try (DirectoryStream<Path> s = Files.newDirectoryStream(aarDir, "*.aar")) {
            for (Path aar : s) {
                extractClasses(aar, classes);
                // Only a trailing .aar is removed, so "core-1.0.aar" becomes "core-1.0".
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path dest = out.resolve(name);
                boolean hasRes = false;
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        // Directory entries are skipped because createDirectories below makes
                        // every parent a file needs.
                        if (e.isDirectory() || !(n.startsWith("res/") || n.equals("AndroidManifest.xml"))) continue;
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Only XML under res/ is rewritten; images and other binary resources are
                        // copied byte for byte.
                        if (n.endsWith(".xml") && n.startsWith("res/")) {
                            data = patch(n, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                            hasRes = true;
                        } else if (n.startsWith("res/")) {
                            hasRes = true;
                        }
                        Path f = dest.resolve(n);
                        Files.createDirectories(f.getParent());
                        Files.write(f, data);
                        if (n.equals("AndroidManifest.xml")) {
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(data, StandardCharsets.UTF_8));
                            if (m.find()) packages.add(m.group(1));
                        }
                    }
                }
                // An AAR that ships only a manifest adds no -S directory, because aapt would
                // reject a res path that does not exist.
                if (hasRes) resDirs.add(dest.resolve("res"));
            }
        }
    }

    // aapt1 reads what aapt2 wrote once ids, android: attrs and @id references are in its older form
    static String patch(String name, String xml) {
        if (name.matches("res/values[^/]*/.*")) {
            // For example, <id name="x"/> becomes <item type="id" name="x"/>.
            xml = xml.replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            Matcher m = Pattern.compile("<attr [^>]*name=\"android:[^\"]*\"[^>]*>").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll(" format=\"[^\"]*\"", "")));
            m.appendTail(sb);
            return sb.toString();
        }
        return xml.replace("=\"@id/", "=\"@+id/");
    }

    static void extractClasses(Path aar, Path classes) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry j; (j = jar.getNextEntry()) != null; ) {
                            String jn = j.getName();
                            // Signature files and each jar's manifest are left out. Several jars
                            // share those names, and the signatures would not match the merged
                            // contents.
                            if (j.isDirectory() || jn.endsWith(".SF") || jn.endsWith(".RSA") || jn.equals("META-INF/MANIFEST.MF")) continue;
                            Path f = classes.resolve(jn);
                            Files.createDirectories(f.getParent());
                            // Where two jars hold the same entry, the one read later overwrites
                            // the earlier copy.
                            Files.copy(jar, f, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }
}
