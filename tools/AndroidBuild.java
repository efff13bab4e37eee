// The Android part of the Maven build (exec-maven-plugin runs it in generate-sources):
// unpacks the AARs' classes onto the class path, links the libraries' and the app's resources with
// aapt2 against framework-res.apk, and writes the R classes.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

/**
 * All state is static and shared by the steps: main must set target, aarDir and frameworkApk
 * first, loadFrameworkPublic must fill publicRes before any resource is filtered, and filter fills
 * shimAttrs before linkResources writes them out.
 */
public class AndroidBuild {
    static Path target, aarDir;
    static String frameworkApk;
    /**
     * Entries read "type/name", such as "attr/textColor", for framework resources that
     * framework-res marks public.
     */
    static final Set<String> publicRes = new HashSet<>();
    /**
     * Holds the android_-prefixed names that filter gave to non-public framework attributes; being
     * a TreeSet, it writes them to compat_attrs.xml sorted and once each.
     */
    static final Set<String> shimAttrs = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]);
        frameworkApk = args[1];
        aarDir = target.resolve("aar");
        List<Path> mainAars = readList(aarDir.resolve("main.txt"));
        List<Path> testAars = new ArrayList<>(readList(aarDir.resolve("test.txt")));
        // An AAR on both lists is dropped from the test list, so test-classes receives only the
        // test-only classes; the paths must be equal as Path objects to match.
        testAars.removeAll(mainAars);
        unpackClasses(mainAars, target.resolve("classes"));
        unpackClasses(testAars, target.resolve("test-classes"));
        linkResources(mainAars);
    }

    /**
     * The file holds paths joined by the platform separator, so "a.aar:b.aar" on Unix gives two
     * paths; an empty file gives an empty list instead of a single empty path.
     */
    static List<Path> readList(Path file) throws IOException {
        String text = Files.readString(file).trim();
        if (text.isEmpty()) return List.of();
        return Arrays.stream(text.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static void unpackClasses(List<Path> aars, Path out) throws IOException {
        Path stamp = out.resolve(".aars");
        String key = aars.toString();
        // The ordered list's text is the key, so the same AARs in the same order skip unpacking
        // entirely; only the list is compared, not the files' contents.
        if (Files.exists(stamp) && Files.readString(stamp).equals(key)) return;
        Files.createDirectories(out);
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        // The nested jar is copied to a temporary file because ZipFile opens only
                        // files on disk.
                        Path tmp = Files.createTempFile("aar", ".jar");
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, tmp, StandardCopyOption.REPLACE_EXISTING);
                        }
                        unzip(tmp, out);
                        Files.delete(tmp);
                    }
                }
            }
        }
        // The stamp is written only after every AAR is unpacked, so an unpack that failed partway
        // runs again next time.
        Files.writeString(stamp, key);
    }

    static void unzip(Path jar, Path out) throws IOException {
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                // Directories and META-INF are skipped, except .kotlin_module files, which the
                // Kotlin compiler reads to find top-level declarations; a later jar overwrites a
                // same-named file from an earlier one.
                if (e.isDirectory() || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module"))) continue;
                if (n.equals("module-info.class")) continue;
                Path dest = out.resolve(n);
                // Parent folders are made here because directory entries are never written.
                Files.createDirectories(dest.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    // ---- resources ----

    static void linkResources(List<Path> aars) throws Exception {
        // Compiles each AAR's resources, a shim of renamed attributes and the app's resources with
        // aapt2, links them into resources.ap_ and the app's R.java, then writes an R class for
        // each library package.
        Path resOut = aarDir.resolve("res"), zips = aarDir.resolve("zips");
        Path gen = target.resolve("generated-sources/r");
        // The generated R tree is cleared on each run, so the R class of a library no longer
        // listed disappears.
        deleteTree(gen);
        Files.createDirectories(zips);
        Files.createDirectories(gen);
        loadFrameworkPublic();
        List<String> libZips = new ArrayList<>();
        Map<String, Set<String>> libSymbols = new LinkedHashMap<>();
        String key = aars.toString();
        Path stamp = aarDir.resolve("res.stamp");
        // Same rule as unpackClasses: when the ordered AAR list matches the stamp, the compiled
        // zips of an earlier run are reused.
        boolean fresh = Files.exists(stamp) && Files.readString(stamp).equals(key);
        int i = 0;
        for (Path aar : aars) {
            // Numbering starts at 1 in list order, so the first AAR compiles to res/1 and
            // zips/1.zip; these names depend on position, which the ordered stamp key also covers.
            i++;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                String pkg = manifestPackage(zip);
                ZipEntry rtxt = zip.getEntry("R.txt");
                // Symbols are gathered even from AARs without resources, and AARs that share a
                // package merge into one set.
                if (pkg != null && rtxt != null) {
                    String text = new String(zip.getInputStream(rtxt).readAllBytes());
                    libSymbols.computeIfAbsent(pkg, k -> new LinkedHashSet<>())
                            .addAll(Arrays.asList(text.split("\n")));
                }
                boolean hasRes = Collections.list(zip.entries()).stream()
                        .anyMatch(e -> e.getName().startsWith("res/") && !e.isDirectory());
                if (!hasRes) continue;
                Path z = zips.resolve(i + ".zip");
                if (!fresh) {
                    Path dir = resOut.resolve(String.valueOf(i));
                    deleteTree(dir);
                    extractRes(zip, dir);
                    aapt2("compile", "--dir", dir.toString(), "-o", z.toString());
                }
                // Each zip is added whether it was compiled now or reused, so the link sees the
                // same list either way.
                libZips.add(z.toString());
            }
        }
        Path shimDir = resOut.resolve("shim"), shimZip = zips.resolve("shim.zip");
        // The shim is rebuilt only when not fresh, since shimAttrs is filled only by extractRes,
        // which also runs only then; the broad format lets aapt2 accept any value given to such an
        // attribute.
        if (!fresh) {
            deleteTree(shimDir);
            Files.createDirectories(shimDir.resolve("values"));
            StringBuilder sb = new StringBuilder("<resources>\n");
            for (String a : shimAttrs) sb.append("  <attr name=\"").append(a).append("\" format=\"reference|color|dimension|float|integer|string|boolean|enum|flags\"/>\n");
            sb.append("</resources>\n");
            Files.writeString(shimDir.resolve("values/compat_attrs.xml"), sb.toString());
            aapt2("compile", "--dir", shimDir.toString(), "-o", shimZip.toString());
            // The stamp is written after all compiling, so a failure before this point makes the
            // next run recompile everything.
            Files.writeString(stamp, key);
        }
        Path appZip = zips.resolve("app.zip");
        Files.deleteIfExists(appZip);
        // App resources are compiled on every run and never taken from the cache.
        aapt2("compile", "--dir", "src/main/res", "-o", appZip.toString());
        List<String> cmd = new ArrayList<>(List.of("link", "-o", aarDir.resolve("resources.ap_").toString(),
                "-I", frameworkApk, "--manifest", "src/main/AndroidManifest.xml", "--java", gen.toString(),
                "--output-text-symbols", aarDir.resolve("R.txt").toString(), "--auto-add-overlay",
                "--no-version-vectors"));
        List<String> reversed = new ArrayList<>(libZips);
        Collections.reverse(reversed);
        // In aapt2 link a later -R overrides an earlier one, so reversing lets the first AAR in
        // the list win; for [a, b] the order is -R b -R a -R shim -R app, putting the app last,
        // over all libraries.
        for (String z : reversed) { cmd.add("-R"); cmd.add(z); }
        cmd.add("-R"); cmd.add(shimZip.toString());
        cmd.add("-R"); cmd.add(appZip.toString());
        if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
        aapt2(cmd.toArray(new String[0]));
        // This must follow the link, because it reads the R.txt that the link just wrote.
        writeLibraryR(libSymbols, gen);
    }

    /**
     * Reads the AAR's manifest as text and takes the first package attribute; gives null when
     * there is no manifest or no match.
     */
    static String manifestPackage(ZipFile zip) throws IOException {
        ZipEntry m = zip.getEntry("AndroidManifest.xml");
        if (m == null) return null;
        Matcher mt = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(m).readAllBytes()));
        return mt.find() ? mt.group(1) : null;
    }

    /**
     * R.txt lines read "type class name value", such as "int attr colorPrimary 0x7f040001";
     * splitting at most four ways keeps an int[] value such as "{ 0x1, 0x2 }" whole as the fourth
     * part.
     */
    static void writeLibraryR(Map<String, Set<String>> libSymbols, Path gen) throws IOException {
        Map<String, String> finals = new HashMap<>();
        for (String line : Files.readAllLines(aarDir.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) finals.put(p[1] + " " + p[2], line);
        }
        String appPkg = manifestPackageOf(Paths.get("src/main/AndroidManifest.xml"));
        for (Map.Entry<String, Set<String>> e : libSymbols.entrySet()) {
            // The app's own package is skipped because aapt2 link already wrote its R.java through
            // --java.
            if (e.getKey().equals(appPkg)) continue;
            Map<String, StringBuilder> classes = new TreeMap<>();
            Set<String> done = new HashSet<>();
            for (String line : e.getValue()) {
                // Trimming strips a trailing carriage return, since the library text was split on
                // newlines only.
                String[] p = line.trim().split(" ", 4);
                if (p.length < 4) continue;
                String f = finals.get(p[1] + " " + p[2]);
                // A library symbol is written only if the final link kept it, and only once, using
                // the final value rather than the library's own.
                if (f == null || !done.add(p[1] + " " + p[2])) continue;
                String[] q = f.split(" ", 4);
                StringBuilder sb = classes.computeIfAbsent(p[1], k -> new StringBuilder());
                if (q[0].equals("int[]")) sb.append("    public static final int[] ").append(q[2]).append(" = ").append(q[3]).append(";\n");
                else sb.append("    public static final int ").append(q[2]).append(" = ").append(q[3]).append(";\n");
            }
            StringBuilder out = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> c : classes.entrySet())
                out.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
            out.append("}\n");
            // Package com.foo.bar is written to com/foo/bar/R.java under gen.
            Path file = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, out.toString());
        }
    }

    static String manifestPackageOf(Path manifest) throws IOException {
        Matcher mt = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        // Gives an empty string when nothing matches, which no library key can equal, since the
        // pattern needs at least one character.
        return mt.find() ? mt.group(1) : "";
    }

    static void loadFrameworkPublic() throws Exception {
        // Runs aapt rather than aapt2 to dump framework-res's resource table; stdout and stderr
        // come merged.
        Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkApk).redirectErrorStream(true).start();
        // A line counts only when its flags read exactly 0x40000000, the public flag of the
        // resource table's type spec.
        Pattern pat = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+): flags=0x40000000");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            String line;
            while ((line = r.readLine()) != null) {
                Matcher m = pat.matcher(line);
                if (m.find()) publicRes.add(m.group(1) + "/" + m.group(2));
            }
        }
        p.waitFor();
    }

    static boolean publicAttr(String name) { return publicRes.contains("attr/" + name); }

    // a value that references a framework resource which framework-res does not make public
    static boolean badRef(String value) {
        // Matches forms such as "@android:color/x", "?android:attr/x" and "@*android:drawable/x";
        // "?android:x" has no type and is treated as an attr, so it is looked up as "attr/x".
        Matcher m = Pattern.compile("[@?]\\*?android:(?:(\\w+)/)?([\\w.]+)").matcher(value);
        while (m.find()) {
            String type = m.group(1) == null ? "attr" : m.group(1);
            if (!publicRes.contains(type + "/" + m.group(2))) return true;
        }
        return false;
    }

    /**
     * Finds an API qualifier ending a folder name or followed by another qualifier, so
     * "values-v31" gives 31.
     */
    static final Pattern QUALIFIED_V = Pattern.compile("-v(\\d+)(?:$|-)");

    /**
     * A first pass gathers the name and text of every macro in all values XML, because a file may
     * use a macro defined in another file; a second pass writes the filtered files.
     */
    static void extractRes(ZipFile zip, Path dir) throws Exception {
        Map<String, String> macros = new HashMap<>();
        List<ZipEntry> entries = Collections.list(zip.entries()).stream()
                .filter(e -> e.getName().startsWith("res/") && !e.isDirectory()).collect(Collectors.toList());
        DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        for (ZipEntry e : entries) {
            if (!e.getName().startsWith("res/values") || !e.getName().endsWith(".xml")) continue;
            Document d = db.parse(zip.getInputStream(e));
            NodeList ms = d.getElementsByTagName("macro");
            for (int k = 0; k < ms.getLength(); k++) {
                Element m = (Element) ms.item(k);
                macros.put(m.getAttribute("name"), m.getTextContent().trim());
            }
        }
        for (ZipEntry e : entries) {
            String[] parts = e.getName().split("/");
            // Only files exactly one folder deep under res are kept.
            if (parts.length != 3) continue;
            Matcher v = QUALIFIED_V.matcher(parts[1]);
            // Folders for an API above 29 are dropped: values-v31 is skipped, values-v29 is kept.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
            Path dest = dir.resolve(parts[1]).resolve(parts[2]);
            Files.createDirectories(dest.getParent());
            byte[] data = zip.getInputStream(e).readAllBytes();
            // XML outside raw folders is parsed, filtered and written back; raw files and binaries
            // such as images are copied byte for byte.
            if (parts[2].endsWith(".xml") && !parts[1].startsWith("raw")) {
                Document d = db.parse(new ByteArrayInputStream(data));
                filter(d.getDocumentElement(), macros, parts[1].startsWith("values"));
                Transformer t = TransformerFactory.newInstance().newTransformer();
                try (OutputStream os = Files.newOutputStream(dest)) {
                    t.transform(new DOMSource(d), new StreamResult(os));
                }
            } else {
                Files.write(dest, data);
            }
        }
    }

    static String inlineMacros(String s, Map<String, String> macros) {
        // Up to five rounds run, so a macro whose text names another macro is expanded; a macro
        // with no definition becomes "@null", and quoteReplacement keeps any "$" or backslash in a
        // macro's text literal.
        for (int n = 0; n < 5 && s.contains("@macro/"); n++) {
            Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
            m.appendTail(sb);
            s = sb.toString();
        }
        return s;
    }

    static void filter(Element el, Map<String, String> macros, boolean values) {
        List<Node> children = new ArrayList<>();
        // Children are copied first, because removing a node while walking siblings would break
        // the getNextSibling chain.
        for (Node c = el.getFirstChild(); c != null; c = c.getNextSibling()) children.add(c);
        for (Node c : children) {
            if (c.getNodeType() == Node.TEXT_NODE) {
                String t = c.getNodeValue();
                if (t.contains("@macro/")) c.setNodeValue(inlineMacros(t, macros));
                // In values files, an item whose text refers to a non-public framework resource is
                // removed from its parent, and its remaining children are not visited.
                if (values && el.getTagName().equals("item") && badRef(c.getNodeValue())) { el.getParentNode().removeChild(el); return; }
                continue;
            }
            if (c.getNodeType() != Node.ELEMENT_NODE) continue;
            Element ch = (Element) c;
            String tag = ch.getTagName(), name = ch.getAttribute("name");
            // Macro definitions are removed once their uses have been inlined.
            if (values && tag.equals("macro")) { el.removeChild(ch); continue; }
            if (values && tag.equals("attr") && name.startsWith("android:") && el.getTagName().equals("declare-styleable")) {
                String n = name.substring(8);
                // A non-public android:x in a declare-styleable becomes android_x and is recorded
                // for the shim; a public one is kept as it is.
                if (!publicAttr(n)) { ch.setAttribute("name", "android_" + n); shimAttrs.add("android_" + n); }
                continue;
            }
            // A style item that sets a non-public framework attribute is removed.
            if (values && tag.equals("item") && name.startsWith("android:") && !publicAttr(name.substring(8))) {
                el.removeChild(ch);
                continue;
            }
            filter(ch, macros, values);
        }
        NamedNodeMap attrs = el.getAttributes();
        List<Attr> list = new ArrayList<>();
        // Attributes are copied first, because removing one shifts the NamedNodeMap's indexes.
        for (int k = 0; k < attrs.getLength(); k++) list.add((Attr) attrs.item(k));
        for (Attr a : list) {
            String v = a.getValue();
            if (v.contains("@macro/")) { v = inlineMacros(v, macros); a.setValue(v); }
            // In layouts, drawables and other non-values XML, an android: attribute is removed
            // when it is not public or its value refers to a non-public framework resource.
            if (!values && a.getName().startsWith("android:")
                    && (!publicAttr(a.getName().substring(8)) || badRef(v))) el.removeAttributeNode(a);
        }
    }

    static void aapt2(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add("aapt2");
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, so a full output pipe cannot stall aapt2; on a
        // non-zero exit the output is printed and the subcommand named in the error.
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt2 " + args[0] + " failed");
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each child before its parent, so every directory is empty when it
            // is deleted; a missing path does nothing.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
