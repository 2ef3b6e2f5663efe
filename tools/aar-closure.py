#!/usr/bin/env python3
"""Dev-time helper: expands the top-level libraries of tools/aar-roots.txt into the flat, pinned
<dependency> block of pom.xml (highest version wins, Gradle constraints followed, packaging from the POM).
Usage: python3 tools/aar-closure.py tools/aar-roots.txt [--pin g:a=v ...] > /tmp/deps.xml
Reads POMs from Maven Central (cached in ~/.cache/aar-closure)."""
import os, re, sys, urllib.request, concurrent.futures as cf
import xml.etree.ElementTree as ET

REPO = 'https://repo1.maven.org/maven2'
CACHE = os.path.expanduser('~/.cache/aar-closure')
NS = '{http://maven.apache.org/POM/4.0.0}'

def fetch(g, a, v):
    path = f'{g.replace(".", "/")}/{a}/{v}/{a}-{v}.pom'
    local = os.path.join(CACHE, path)
    if not os.path.exists(local):
        os.makedirs(os.path.dirname(local), exist_ok=True)
        try:
            with urllib.request.urlopen(f'{REPO}/{path}', timeout=60) as r:
                data = r.read()
        except Exception as e:
            sys.exit(f'{g}:{a}:{v}: {e}')
        with open(local, 'wb') as f:
            f.write(data)
    return ET.parse(local).getroot()

def vkey(v):
    parts = re.split(r'[.\-]', v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ''))
        else:
            m = re.match(r'(\D+)(\d*)', p)
            key.append((0 if m else 1, int(m.group(2) or 0) if m else 0, p))
    key.append((1, 0, ''))  # a release sorts after its qualifiers
    return key

def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

class Pom:
    def __init__(self, g, a, v):
        root = fetch(g, a, v)
        self.packaging = text(root, 'packaging') or 'jar'
        self.props = {'project.version': v, 'project.groupId': g, 'version': v}
        self.managed = {}
        self.managed_scope = {}
        parent = root.find(NS + 'parent')
        if parent is not None:
            pp = Pom(text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version'))
            self.props.update(pp.props)
            self.managed.update(pp.managed)
            self.managed_scope.update(pp.managed_scope)
            self.props['project.parent.version'] = text(parent, 'version')
            self.props.update({'project.version': v, 'project.groupId': g, 'version': v})
        props = root.find(NS + 'properties')
        if props is not None:
            for p in props:
                self.props[p.tag.replace(NS, '')] = (p.text or '').strip()
        dm = root.find(NS + 'dependencyManagement/' + NS + 'dependencies')
        self.constraints = []
        if dm is not None:
            for d in dm.findall(NS + 'dependency'):
                dg, da, dv = (self.sub(text(d, t)) for t in ('groupId', 'artifactId', 'version'))
                if text(d, 'scope') == 'import':
                    continue
                if text(d, 'scope'):
                    self.managed_scope[(dg, da)] = text(d, 'scope')
                if dv:
                    self.managed[(dg, da)] = dv
                    self.constraints.append((dg, da, dv))
        self.deps = []
        ds = root.find(NS + 'dependencies')
        if ds is not None:
            for d in ds.findall(NS + 'dependency'):
                if text(d, 'scope') in ('test', 'provided', 'system') or text(d, 'optional') == 'true':
                    continue
                dg, da = self.sub(text(d, 'groupId')), self.sub(text(d, 'artifactId'))
                if not text(d, 'scope') and self.managed_scope.get((dg, da)) in ('test', 'provided', 'system'):
                    continue  # the scope comes from the dependencyManagement of this POM or a parent
                dv = self.sub(text(d, 'version')) or self.managed.get((dg, da))
                if dv:
                    self.deps.append((dg, da, clean(dv)))

    def sub(self, s):
        if s is None:
            return None
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s

def clean(v):
    m = re.match(r'^[\[(]([^,\])]*)', v)
    return m.group(1) if m else v

def main():
    args = sys.argv[1:]
    pins = {}
    roots = []
    while args:
        x = args.pop(0)
        if x == '--pin':
            k, v = args.pop(0).split('=')
            pins[tuple(k.split(':'))] = v
        else:
            for line in open(x):
                line = line.split('#')[0].strip()
                if line:
                    g, a, v = line.split(':')
                    roots.append((g, a, v))
    chosen = {}
    for g, a, v in roots:
        chosen[(g, a)] = v
    chosen.update(pins)
    poms = {}
    ex = cf.ThreadPoolExecutor(16)
    while True:
        todo = [(g, a, v) for (g, a), v in chosen.items() if (g, a, v) not in poms]
        if not todo:
            break
        for key, pom in zip(todo, ex.map(lambda t: Pom(*t), todo)):
            poms[key] = pom
        changed = False
        for (g, a), v in list(chosen.items()):
            pom = poms[(g, a, v)]
            for dg, da, dv in pom.deps + [c for c in pom.constraints if (c[0], c[1]) in chosen]:
                if (dg, da) in pins:
                    continue
                cur = chosen.get((dg, da))
                if cur is None or vkey(dv) > vkey(cur):
                    chosen[(dg, da)] = dv
                    changed = True
        if not changed and all((g, a, v) in poms for (g, a), v in chosen.items()):
            break
    for (g, a), v in sorted(chosen.items()):
        pk = poms[(g, a, v)].packaging
        if pk == 'pom':
            continue
        t = 'aar' if pk == 'aar' else 'jar'
        typ = '\n      <type>aar</type>' if t == 'aar' else ''
        print(f'    <dependency>\n      <groupId>{g}</groupId>\n      <artifactId>{a}</artifactId>\n'
              f'      <version>{v}</version>{typ}\n'
              f'      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>\n'
              f'    </dependency>')

main()
