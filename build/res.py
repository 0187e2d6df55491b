#!/usr/bin/env python3
"""Android resources for a Maven build without the Android Gradle plugin (called by exec-maven-plugin).

1. Unpack every AAR that maven-dependency-plugin copied to target/aars/<scope>/: classes.jar and libs/*.jar
   go into target/classes (test scope: target/test-classes), res/ into target/aar-res/<name>/, rewritten
   where Debian's aapt (v1, API 29 framework) rejects what aapt2 accepts (see rewrite_* below).
2. Run aapt once over src/main/res (rewritten likewise into target/app-res; first, so it wins) and every AAR's
   res: app R.java, R.txt, resources apk.
3. Write an R class for every AAR package from its own R.txt names, with the ids of the app's R.txt.
4. Write com/android/tools/test_config.properties for Robolectric.
Usage: res.py <app R package>   (run from the project directory)
"""
import glob, os, re, shutil, subprocess, sys, zipfile
from xml.dom import minidom

APP_PKG = sys.argv[1]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
T = os.path.abspath("target")
GEN = f"{T}/generated-sources/r"
SKIP_JAR_ENTRY = re.compile(r"META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$")
MAX_API = 29  # framework-res.apk is API 29: qualifier dirs above it are dropped


def unzip_jar(data_zip, name, dest):
    with zipfile.ZipFile(data_zip.open(name)) as jar:
        for e in jar.infolist():
            if not e.is_dir() and not SKIP_JAR_ENTRY.match(e.filename):
                jar.extract(e, dest)


def unpack(aar, classes_dir):
    """Classes into classes_dir; res into target/aar-res/<name> (kept while newer than the .aar and this script)."""
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == "classes.jar" or re.match(r"libs/[^/]+\.jar$", n):
                unzip_jar(z, n, classes_dir)
        pkg = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        rtxt = z.read("R.txt").decode() if "R.txt" in z.namelist() else ""
        res = f"{T}/aar-res/{name}"
        if not os.path.exists(res) or os.path.getmtime(res) < max(map(os.path.getmtime, [aar, __file__])):
            shutil.rmtree(res, ignore_errors=True)
            rewrite_res({n[4:]: z.read(n) for n in z.namelist() if n.startswith("res/") and not n.endswith("/")}, res)
    return name, pkg, res, rtxt


# ---- rewrites for aapt v1 ------------------------------------------------------------------------
def too_new(folder):
    m = re.search(r"-v(\d+)$", folder)
    return m and int(m.group(1)) > MAX_API


def rewrite_res(files, out):
    """files: {'folder/file': bytes} of one res dir, written to out with the rewrites aapt v1 needs."""
    os.makedirs(out)
    macros = {}  # aapt2 <macro name="x">value</macro>: inlined at every @macro/x
    for n, data in files.items():
        if n.startswith("values") and n.endswith(".xml"):
            for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', data.decode()):
                macros[k] = v.strip()
    for n, data in files.items():
        folder, fname = n.split("/")
        if too_new(folder):
            continue
        if fname.endswith(".xml"):
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], data.decode())
            if folder.startswith("values"):
                text = rewrite_values(text)
            elif folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')  # forward references to ids declared later
            if "<aapt:attr" in text:
                text = extract_aapt_attrs(text, f"{out}/{folder}", fname[:-4])
            data = text.encode()
        os.makedirs(f"{out}/{folder}", exist_ok=True)
        with open(f"{out}/{folder}/{fname}", "wb") as f:
            f.write(data)


def rewrite_values(text):
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r"<id (name=\"[^\"]+\")\s*/>", r'<item type="id" \1/>', text)  # <id name>
    text = re.sub(r"<id (name=\"[^\"]+\")>\s*</id>", r'<item type="id" \1/>', text)
    text = re.sub(r'<dimen (name="[^"]+")>([-\d.]+%)</dimen>',  # percent dimens are fractions
                  r'<item type="dimen" format="fraction" \1>\2</item>', text)
    # android:lStar (API 31) in a styleable: a local attr named android_lStar keeps the field name
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    if "<declare-styleable" in text:
        text = fix_styleable_framework_attrs(text)
    return text


def fix_styleable_framework_attrs(text):
    """Framework attrs in a declare-styleable may only be referenced: drop format/values, de-duplicate."""
    dom = minidom.parseString(text)
    for st in dom.getElementsByTagName("declare-styleable"):
        seen = set()
        for a in [c for c in st.childNodes if c.nodeType == c.ELEMENT_NODE and c.tagName == "attr"]:
            name = a.getAttribute("name")
            if name in seen:
                st.removeChild(a)
                continue
            seen.add(name)
            if name.startswith("android:"):
                for k in list(a.attributes.keys()):
                    if k != "name":
                        a.removeAttribute(k)
                while a.firstChild:
                    a.removeChild(a.firstChild)
    return dom.toxml()


def extract_aapt_attrs(text, folder, base):
    """aapt2 inline resources (<aapt:attr name="android:x"><vector/></aapt:attr>) become own files."""
    dom = minidom.parseString(text)
    root = dom.documentElement
    ns = {k: v for k, v in root.attributes.items() if k.startswith("xmlns:") and k != "xmlns:aapt"}
    os.makedirs(folder, exist_ok=True)
    for i, inline in enumerate(reversed(dom.getElementsByTagName("aapt:attr"))):  # innermost first
        child = next(c for c in inline.childNodes if c.nodeType == c.ELEMENT_NODE)
        for k, v in ns.items():
            if not child.hasAttribute(k):
                child.setAttribute(k, v)
        name = f"{base}_aapt{i}"
        with open(f"{folder}/{name}.xml", "w") as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n' + child.toxml())
        inline.parentNode.setAttribute(inline.getAttribute("name"), f"@{os.path.basename(folder).split('-')[0]}/{name}")
        inline.parentNode.removeChild(inline)
    if root.hasAttribute("xmlns:aapt"):
        root.removeAttribute("xmlns:aapt")
    return dom.toxml()


# ---- R classes -----------------------------------------------------------------------------------
def parse_rtxt(text):
    """R.txt lines: 'int attr foo 0x7f010000', 'int[] styleable Bar { 0x..., ... }', 'int styleable Bar_x 0'."""
    out = {}
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out


def write_r(pkg, symbols, ids):
    types = {}
    for (rtype, name), (jtype, _) in sorted(symbols.items()):
        value = ids.get((rtype, name), (jtype, "{}" if jtype == "int[]" else "0"))[1]
        value = "{" + value.strip("{} ") + "}" if jtype == "int[]" else value
        types.setdefault(rtype, []).append(f"    public static {jtype} {name} = {value};")
    src = [f"package {pkg};", "", "public final class R {"]
    for rtype, fields in types.items():
        src += [f"  public static final class {rtype} {{", *fields, "  }"]
    path = f"{GEN}/{pkg.replace('.', '/')}/R.java"
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(src + ["}", ""]))


def main():
    libs = [unpack(a, f"{T}/classes") for a in sorted(glob.glob(f"{T}/aars/*/*.aar")) if "/test/" not in a]
    for a in glob.glob(f"{T}/aars/test/*.aar"):
        unpack(a, f"{T}/test-classes")
    app_res = f"{T}/app-res"  # the app's own res gets the same rewrites (aapt errors name this copy)
    shutil.rmtree(app_res, ignore_errors=True)
    rewrite_res({os.path.relpath(f, "src/main/res"): open(f, "rb").read()
                 for f in glob.glob("src/main/res/*/*") if os.path.isfile(f)}, app_res)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    apk = f"{T}/resources.ap_"
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "-M", "src/main/AndroidManifest.xml",
           "--non-constant-id", "-I", FRAMEWORK, "-J", GEN, "-F", apk, "--output-text-symbols", T]
    for res in [app_res] + [res for _, _, res, _ in libs]:
        if os.path.isdir(res):
            cmd += ["-S", res]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    if subprocess.run(cmd).returncode:
        sys.exit("aapt failed")
    with open(f"{T}/R.txt") as f:
        ids = parse_rtxt(f.read())
    by_pkg = {}
    for _, pkg, _, rtxt in libs:
        if pkg != APP_PKG:
            by_pkg.setdefault(pkg, {}).update(parse_rtxt(rtxt))
    for pkg, symbols in by_pkg.items():
        if symbols:
            write_r(pkg, symbols, ids)
    cfg = f"{T}/test-classes/com/android/tools/test_config.properties"
    os.makedirs(os.path.dirname(cfg), exist_ok=True)
    with open(cfg, "w") as f:
        f.write(f"android_merged_manifest={os.path.abspath('src/main/AndroidManifest.xml')}\n"
                f"android_resource_apk={apk}\nandroid_custom_package={APP_PKG}\n")


if __name__ == "__main__":
    main()
