import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build's resource pipeline, run by pom.xml (antrun) as a single-file program:
 * unpacks the AARs, writes the "android" stub package for what framework-res.apk (API 29) lacks,
 * compiles and links every res/ with aapt2 into target/android/resources.ap_, writes the R classes
 * and Robolectric's test_config.properties.
 *
 * java tools/ResTool.java build key=value ...  (keys: see main)
 */
public class ResTool {
    static Map<String, String> a = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String s : args) {
            int i = s.indexOf('=');
            a.put(s.substring(0, i), s.substring(i + 1));
        }
        Path g = Paths.get(a.get("out"));
        Files.createDirectories(g);
        List<Path> aars = unpack(g.resolve("aar"), a.get("aars"), Paths.get(a.get("classes")));
        unpack(g.resolve("aar-test"), a.get("testAars"), Paths.get(a.get("testClasses")));
        Path stub = stub(g);
        link(g, aars, stub);
        Path cfg = Paths.get(a.get("testClasses"), "com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        write(cfg, "android_resource_apk=" + g.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_merged_manifest=" + Paths.get(a.get("manifest")).toAbsolutePath() + "\n"
                + "android_custom_package=" + a.get("package") + "\n");
    }

    /** Unpacks each AAR (classes.jar and libs/*.jar into classes, res/, manifest, R.txt into dir). */
    static List<Path> unpack(Path dir, String list, Path classes) throws Exception {
        List<Path> out = new ArrayList<>();
        for (String f : list.split(File.pathSeparator)) {
            if (!f.endsWith(".aar")) continue;
            Path aar = Paths.get(f);
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path d = dir.resolve(name);
            out.add(d);
            Path stamp = d.resolve(".stamp");
            if (Files.exists(stamp)) continue;
            deleteTree(d);
            Files.createDirectories(d);
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar")) {
                        try (InputStream in = z.getInputStream(e)) {
                            unzip(in, classes);
                        }
                    } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        Path t = d.resolve(n);
                        Files.createDirectories(t.getParent());
                        try (InputStream in = z.getInputStream(e)) {
                            Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            inlineMacros(d.resolve("res"));
            Files.writeString(stamp, "");
        }
        return out;
    }

    static void unzip(InputStream in, Path to) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module")) continue;
            Path t = to.resolve(e.getName());
            Files.createDirectories(t.getParent());
            Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** aapt2 10 does not know <macro>: every macro is a plain value, so it is inlined. */
    static void inlineMacros(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path p : files) {
            String x = Files.readString(p);
            Matcher m = def.matcher(x);
            if (!m.find()) continue;
            m.reset();
            while (m.find()) macros.put(m.group(1), m.group(2));
            Files.writeString(p, m.replaceAll(""));
        }
        if (macros.isEmpty()) return;
        for (Path p : files) {
            String x = Files.readString(p);
            if (!x.contains("@macro/")) continue;
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
            Files.writeString(p, m.replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1)))));
        }
    }

    /** An "android" package with the public resources of android-all that framework-res.apk lacks. */
    static Path stub(Path g) throws Exception {
        Path apk = g.resolve("android-stub.apk");
        if (Files.exists(apk)) return apk;
        Set<String> have = new HashSet<>();
        Pattern r = Pattern.compile("resource 0x([0-9a-f]{8}) ([a-z]+)/(\\S+)");
        for (String line : run(List.of("aapt2", "dump", "resources", a.get("frameworkRes"))).split("\n")) {
            Matcher m = r.matcher(line);
            if (m.find()) have.add(m.group(2) + "/" + m.group(3));
        }
        StringBuilder pub = new StringBuilder(), def = new StringBuilder();
        URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(a.get("androidAll")).toUri().toURL()}, null);
        int n = 0;
        for (String type : List.of("attr", "color", "dimen", "string", "integer", "bool", "style", "drawable", "id", "fraction")) {
            Class<?> c = Class.forName("android.R$" + type, false, cl);
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
                int id = f.getInt(null);
                String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
                if (have.contains(type + "/" + name) || (id & 0xffff0000) == 0x01b70000) continue;
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                def.append("  ").append(switch (type) {
                    case "attr" -> "<attr name=\"" + name + "\"/>";
                    case "color" -> "<color name=\"" + name + "\">#ff000000</color>";
                    case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
                    case "string" -> "<string name=\"" + name + "\"></string>";
                    case "integer" -> "<integer name=\"" + name + "\">0</integer>";
                    case "bool" -> "<bool name=\"" + name + "\">false</bool>";
                    case "style" -> "<style name=\"" + name + "\"/>";
                    case "drawable" -> "<drawable name=\"" + name + "\">#00000000</drawable>";
                    case "id" -> "<item type=\"id\" name=\"" + name + "\"/>";
                    default -> "<item type=\"fraction\" name=\"" + name + "\">100%</item>";
                }).append('\n');
                n++;
            }
        }
        if (n == 0) throw new IllegalStateException("the android stub read no resources");
        Path d = g.resolve("android-stub");
        Files.createDirectories(d.resolve("res/values"));
        write(d.resolve("res/values/public.xml"), "<resources>\n" + pub + def + "</resources>\n");
        write(d.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        run(List.of("aapt2", "compile", "--dir", d.resolve("res").toString(), "-o", d.resolve("res.zip").toString()));
        run(List.of("aapt2", "link", "-x", "--manifest", d.resolve("AndroidManifest.xml").toString(),
                "-o", apk.toString(), d.resolve("res.zip").toString()));
        return apk;
    }

    static void link(Path g, List<Path> aars, Path stub) throws Exception {
        Path flat = g.resolve("flat");
        Files.createDirectories(flat);
        List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "-I", a.get("frameworkRes"), "-I", stub.toString(),
                "--manifest", a.get("manifest"), "--min-sdk-version", "24", "--auto-add-overlay",
                "--stable-ids", a.get("stableIds"), "--emit-ids", g.resolve("resource-ids.txt").toString(),
                "--java", g.resolve("r-tmp").toString(), "-o", g.resolve("resources.ap_").toString()));
        Set<String> packages = new TreeSet<>(Arrays.asList(a.get("extraPackages").split(":")));
        aars.sort(Comparator.comparing(Path::toString));
        for (Path d : aars) {
            Path res = d.resolve("res");
            if (!Files.isDirectory(res)) continue;
            Path zip = flat.resolve("aar-" + d.getFileName() + ".zip");
            if (!Files.exists(zip)) run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString()));
            cmd.addAll(List.of("-R", zip.toString()));
            Path rtxt = d.resolve("R.txt");
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(d.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
            }
        }
        Path app = flat.resolve("app-res.zip");
        Files.deleteIfExists(app);
        run(List.of("aapt2", "compile", "--dir", a.get("res"), "-o", app.toString()));
        cmd.addAll(List.of("-R", app.toString()));
        Path assets = Paths.get(a.get("res")).resolveSibling("assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        packages.remove(a.get("package"));
        packages.remove("");
        cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        deleteTree(g.resolve("r-tmp"));
        run(cmd);
        // copy only the R.java files that changed, delete stale ones (javac stays incremental)
        Path rsrc = g.resolve("r-src"), rtmp = g.resolve("r-tmp");
        Set<Path> fresh = new HashSet<>();
        try (Stream<Path> s = Files.walk(rtmp)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path t = rsrc.resolve(rtmp.relativize(p));
                fresh.add(t);
                if (Files.exists(t) && Arrays.equals(Files.readAllBytes(t), Files.readAllBytes(p))) continue;
                Files.createDirectories(t.getParent());
                Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        if (Files.isDirectory(rsrc)) try (Stream<Path> s = Files.walk(rsrc)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!fresh.contains(p)) Files.delete(p);
        }
    }

    static String run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, Math.min(cmd.size(), 4))) + " ...");
        }
        return out;
    }

    static void write(Path p, String s) throws IOException {
        if (Files.exists(p) && Files.readString(p).equals(s)) return;
        Files.writeString(p, s);
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
