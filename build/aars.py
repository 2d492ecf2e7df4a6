#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied to <target>/aar.

Classes (classes.jar and libs/*.jar) go to <target>/classes, so the module's output is the class
path of every Android library. Each res/ folder goes to <target>/aar-res/<name>/res, rewritten so
that Debian's aapt (aapt1) reads what aapt2 wrote, with the library's package and R.txt beside it.
"""
import io, os, re, shutil, sys, zipfile

target = sys.argv[1]
classes = os.path.join(target, 'classes')
out_res = os.path.join(target, 'aar-res')
shutil.rmtree(out_res, ignore_errors=True)
os.makedirs(classes, exist_ok=True)


def unpack_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith('/') or name.startswith('META-INF/') and not (
                    name.endswith('.kotlin_module') or name.startswith('META-INF/services/')):
                continue
            path = os.path.join(classes, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(jar.read(name))


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def too_new(folder):
    m = re.search(r'-v(\d+)', folder)
    return m is not None and int(m.group(1)) >= 30


def rewrite_values(text, macros):
    text = MACRO.sub('', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')

    def styleable(m):
        seen, lines = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*?\bname="([^"]+)"', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
                if a.group(1).startswith('android:'):
                    line = re.sub(r'\s+format="[^"]*"', '', line)
            lines.append(line)
        return '\n'.join(lines)
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, text, flags=re.S)
    return text


def rewrite_other(text, macros):
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'@id/', '@+id/', text)
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    return text


for aar in sorted(os.listdir(os.path.join(target, 'aar'))):
    if not aar.endswith('.aar'):
        continue
    name = aar[:-4]
    with zipfile.ZipFile(os.path.join(target, 'aar', aar)) as z:
        names = z.namelist()
        for n in names:
            if n == 'classes.jar' or n.startswith('libs/') and n.endswith('.jar'):
                unpack_jar(z.read(n))
        manifest = z.read('AndroidManifest.xml').decode()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        if not res:
            continue
        macros = {}
        for n in res:
            if '/values' in n and n.endswith('.xml'):
                for m in MACRO.finditer(z.read(n).decode()):
                    macros[m.group(1)] = m.group(2).strip()
        base = os.path.join(out_res, name)
        for n in res:
            folder = n.split('/')[1]
            if too_new(folder):
                continue
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode()
                text = rewrite_values(text, macros) if folder.startswith('values') else text
                text = rewrite_other(text, macros)
                data = text.encode()
            path = os.path.join(base, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(data)
        with open(os.path.join(base, 'package'), 'w') as f:
            f.write(package)
        if 'R.txt' in names:
            with open(os.path.join(base, 'R.txt'), 'wb') as f:
                f.write(z.read('R.txt'))
