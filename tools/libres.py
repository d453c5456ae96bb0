#!/usr/bin/env python3
"""libres.py CLASSPATH WORKDIR GENDIR APK FRAMEWORK_RES

Runs aapt over the app's resources together with the resources of the Android libraries (AARs) on the
class path, as an Android build merges them, and writes the R classes: com.prinovio.loki.R and app.R
with every resource, and one R per library package with the symbols of its R.txt, taking the merged ids.
The libraries' code reads its own R (view tags, strings, styleables), so these classes must exist at run
time. Debian's aapt is older than the libraries: their newer resource syntax is brought back to what it
reads (<id> tags, macros, platform attributes that its framework-res lacks).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

classpath, work, gen, apk, framework = sys.argv[1:6]
# Material Components' resources use macros throughout; nothing in the app runs its views.
SKIP = {'com.google.android.material'}

shutil.rmtree(work, ignore_errors=True)
libs = []  # (package, res dir, R.txt)
for jar in classpath.split(os.pathsep):
    aar = jar[:-4] + '.aar'
    if not jar.endswith('.jar') or not os.path.isfile(aar):
        continue
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if 'R.txt' not in names or 'AndroidManifest.xml' not in names:
            continue
        package = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
        rtxt = z.read('R.txt').decode()
        if package in SKIP or not rtxt.strip():
            continue
        d = os.path.join(work, str(len(libs)))
        os.makedirs(d)
        z.extractall(d, [n for n in names if n.startswith('res/')])
        open(d + '/R.txt', 'w').write(rtxt)
        libs.append((package, d + '/res', d + '/R.txt'))

dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
platform_attrs = set(re.findall(r'android:attr/(\w+)', dump))
lib_attrs = set()
values = [f for _, res, _ in libs for f in glob.glob(res + '/values*/*.xml')]
for f in values:
    lib_attrs.update(re.findall(r'<attr (?:format="[^"]*" )?name="(\w+)"', open(f, encoding='utf-8').read()))


def dedup(m):
    seen, out, body, i = set(), [], m.group(2), 0
    while True:
        start = body.find('<attr', i)
        if start < 0:
            break
        head_end = body.index('>', start)
        end = head_end + 1 if body[head_end - 1] == '/' else body.index('</attr>', start) + len('</attr>')
        name = re.search(r'name="([^"]+)"', body[start:head_end]).group(1)
        if name not in seen:
            seen.add(name)
            out.append(body[start:end])
        i = end
    return m.group(1) + ''.join(out) + m.group(3)


for f in values:
    s = open(f, encoding='utf-8').read()
    s = re.sub(r'<id name="([^"]*)"\s*(?:/>|>\s*</id>)', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<macro [^>]*>.*?</macro>', '', s, flags=re.S)
    s = re.sub(r'<attr format="[^"]*" name="(android:\w+)"\s*/>', r'<attr name="\1"/>', s)
    s = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if m.group(1) in platform_attrs else '', s)
    s = re.sub(r'<item name="android:(\w+)">.*?</item>', lambda m: m.group(0) if m.group(1) in platform_attrs else '', s, flags=re.S)
    s = re.sub(r'<item name="(\w+)">.*?</item>', lambda m: m.group(0) if m.group(1) in lib_attrs else '', s, flags=re.S)
    s = re.sub(r'(<declare-styleable\b[^>]*(?<!/)>)(.*?)(</declare-styleable>)', dedup, s, flags=re.S)
    open(f, 'w', encoding='utf-8').write(s)

cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen, '-M', 'src/main/AndroidManifest.xml',
       '-S', 'src/main/res'] + [x for _, res, _ in libs if os.path.isdir(res) for x in ('-S', res)] + \
      ['-A', 'src/main/assets', '-I', framework, '--extra-packages', 'app', '-F', apk]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.exit(r.stdout + r.stderr)

# the merged ids, by type and name, from the app's R
app_r = open(gen + '/com/prinovio/loki/R.java').read()
ids = {}
for cls, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', app_r, flags=re.S):
    for name, value in re.findall(r'public static final int(?:\[\])? (\w+)\s*=\s*(.*?);', body, flags=re.S):
        ids[(cls, name)] = value.strip()

for package, _, rtxt in libs:
    classes = {}
    for line in open(rtxt):
        kind, cls, name = line.split()[:3]
        value = ids.get((cls, name))
        if value is not None:
            classes.setdefault(cls, []).append('        public static %sint%s %s = %s;' % (
                '' if kind == 'int' else 'final ', '' if kind == 'int' else '[]', name, value))
    out = os.path.join(gen, *package.split('.'), 'R.java')
    if os.path.exists(out):
        continue
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w') as w:
        w.write('package %s;\n\npublic final class R {\n' % package)
        for cls, lines in classes.items():
            w.write('    public static final class %s {\n%s\n    }\n' % (cls, '\n'.join(lines)))
        w.write('}\n')
