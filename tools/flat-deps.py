#!/usr/bin/env python3
"""Build tool (not run by the build): resolves the Android dependency graph as Gradle would
(highest requested version of each module wins) and prints it as one flat list of Maven
<dependency> entries, each with its real packaging (aar or jar) and its own transitive
dependencies excluded. Maven alone reads AAR modules named without <type> as jars; the flat
list avoids that. Paste the output between the markers in pom.xml.
Usage: tools/flat-deps.py [--scope test] [--skip group:artifact ...] group:artifact:version ..."""
import re, sys, urllib.request, xml.etree.ElementTree as ET
BASE = "https://repo.maven.apache.org/maven2/"
NS = {'m': 'http://maven.apache.org/POM/4.0.0'}
BOM_MANAGED = re.compile(r'org\.jetbrains\.kotlin:kotlin-|org\.jetbrains\.kotlinx:kotlinx-coroutines-')  # the Kotlin version and the coroutines BOM of pom.xml
EXCL = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
cache = {}

def fetch(url):
    if url not in cache:
        try:
            with urllib.request.urlopen(url, timeout=30) as r:
                cache[url] = r.read()
        except Exception:
            cache[url] = None
    return cache[url]

def exists(url):
    try:
        with urllib.request.urlopen(urllib.request.Request(url, method='HEAD'), timeout=30) as r:
            return r.status == 200
    except Exception:
        return False

def vkey(v):
    parts = re.split(r'[.\-]', v)
    return [(0, int(p), '') if p.isdigit() else (-1, 0, p) for p in parts]

def path(g, a, v):
    return f"{BASE}{g.replace('.', '/')}/{a}/{v}/{a}-{v}"

def pom(g, a, v):
    data = fetch(path(g, a, v) + '.pom')
    return ET.fromstring(data) if data else None

def props(root, g, a, v):
    p = {}
    par = root.find('m:parent', NS)
    if par is not None:
        pg, pa, pv = (par.findtext('m:' + t, namespaces=NS) for t in ('groupId', 'artifactId', 'version'))
        proot = pom(pg, pa, pv)
        if proot is not None:
            p.update(props(proot, pg, pa, pv))
        p['project.parent.version'] = pv
    p.update({'project.version': v, 'project.groupId': g, 'pom.version': v})
    for e in root.findall('m:properties/*', NS):
        p[e.tag.split('}')[1]] = (e.text or '').strip()
    return p

def managed(root, g, a, v):
    """Versions from the dependencyManagement of the POM and its parents (the nearest wins)."""
    par = root.find('m:parent', NS)
    out = {}
    if par is not None:
        pg, pa, pv = (par.findtext('m:' + t, namespaces=NS) for t in ('groupId', 'artifactId', 'version'))
        proot = pom(pg, pa, pv)
        if proot is not None:
            out.update(managed(proot, pg, pa, pv))
    p = props(root, g, a, v)
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: p.get(m.group(1), m.group(0)), s or '')
    for d in root.findall('m:dependencyManagement/m:dependencies/m:dependency', NS):
        out[(sub(d.findtext('m:groupId', '', NS)), sub(d.findtext('m:artifactId', '', NS)))] = sub(d.findtext('m:version', '', NS))
    return out

def deps(g, a, v):
    root = pom(g, a, v)
    if root is None:
        return None, None
    p = props(root, g, a, v)
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: p.get(m.group(1), m.group(0)), s or '')
    mgd = managed(root, g, a, v)
    out = []
    for d in root.findall('m:dependencies/m:dependency', NS):
        if d.findtext('m:scope', 'compile', NS) in ('test', 'provided', 'system'):
            continue
        if d.findtext('m:optional', 'false', NS) == 'true':
            continue
        dg, da, dv = sub(d.findtext('m:groupId', '', NS)), sub(d.findtext('m:artifactId', '', NS)), sub(d.findtext('m:version', '', NS))
        dv = dv or mgd.get((dg, da), '')
        dv = re.sub(r'^\[([^,\]]+)[\],].*$', r'\1', dv)
        if dv and '$' not in dv:
            out.append((dg, da, dv))
    packaging = sub(root.findtext('m:packaging', 'jar', NS))
    return out, packaging

def resolve(roots, skip):
    chosen = {}
    changed = True
    while changed:
        changed = False
        seen, todo = set(), list(roots)
        while todo:
            g, a, v = todo.pop()
            if f"{g}:{a}" in skip or a == 'kotlin-stdlib-common':  # not in kotlin-bom 2.1
                continue
            if BOM_MANAGED.match(f"{g}:{a}"):
                chosen[(g, a)] = ''
                continue
            if (g, a) not in chosen or vkey(v) > vkey(chosen[(g, a)] or '0'):
                chosen[(g, a)] = v
                changed = True
            v = chosen[(g, a)]
            if (g, a, v) in seen:
                continue
            seen.add((g, a, v))
            todo.extend(deps(g, a, v)[0] or [])
    missing = [f"{g}:{a}:{v}" for (g, a), v in chosen.items() if v and deps(g, a, v)[0] is None]
    if missing:
        sys.exit("not served: " + " ".join(missing))
    return chosen

def main():
    args, scope, skip = sys.argv[1:], None, set()
    while args and args[0].startswith('--'):
        if args[0] == '--scope':
            scope, args = args[1], args[2:]
        else:
            skip.add(args[1]); args = args[2:]
    roots = [tuple(r.split(':')) for r in args]
    for (g, a), v in sorted(resolve(roots, skip).items()):
        if not v:
            v = '<version>${kotlin.version}</version>' if g == 'org.jetbrains.kotlin' else ''
            print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>{v}' + (f'<scope>{scope}</scope>' if scope else '') + EXCL)
            continue
        packaging = deps(g, a, v)[1]
        kind = 'aar' if packaging == 'aar' or (not exists(path(g, a, v) + '.jar') and exists(path(g, a, v) + '.aar')) else 'jar'
        t = '<type>aar</type>' if kind == 'aar' else ''
        s = f'<scope>{scope}</scope>' if scope else ''
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{s}'
              + EXCL)

main()
