#!/usr/bin/env python3
"""Writes the flat dependency list of libs/pom.xml from libs/roots.txt.

Walks compile+runtime dependencies of each root in the registry's POMs (parents,
properties, dependencyManagement and BOMs resolved), follows Gradle metadata to
the -android / -jvm variant of Kotlin Multiplatform modules, keeps the highest
version of each group:artifact (a root line starting with '=' pins its version),
moves a version the registry lacks to the next served one, and takes the type
(aar or jar) from <packaging> or from which file exists.
Use: python3 libs/closure.py   (rerun when roots.txt changes)
"""
import json, os, re, subprocess, sys, urllib.request, urllib.error
import xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
CACHE = os.path.expanduser('~/.cache/libs-closure')
SKIP = {'org.robolectric:android-all', 'org.jetbrains.kotlin:kotlin-stdlib-jdk7',
        'org.jetbrains.kotlin:kotlin-stdlib-jdk8', 'org.jetbrains.kotlin:kotlin-stdlib-common',
        'com.google.android:android'}


def repo_url():
    tmp = os.path.join(CACHE, 'evalpom')
    os.makedirs(tmp, exist_ok=True)
    with open(os.path.join(tmp, 'pom.xml'), 'w') as f:
        f.write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
                '<artifactId>x</artifactId><version>1</version></project>')
    out = subprocess.run(['mvn', '-q', 'help:evaluate', '-Dexpression=project.repositories[0].url',
                          '-DforceStdout'], cwd=tmp, capture_output=True, text=True).stdout
    return re.sub(r'\x1b\[[0-9;]*m', '', out).strip().rstrip('/')


REPO = os.environ.get('REPO_URL') or repo_url()


def fetch(path, head=False):
    """Text of a repository file (cached), or None if it does not exist."""
    cp = os.path.join(CACHE, path)
    if os.path.exists(cp):
        return open(cp).read()
    if os.path.exists(cp + '.missing'):
        return None
    try:
        req = urllib.request.Request(f'{REPO}/{path}', method='HEAD' if head else 'GET')
        data = '' if head else urllib.request.urlopen(req, timeout=60).read().decode('utf-8', 'replace')
        if head:
            urllib.request.urlopen(req, timeout=60)
    except urllib.error.HTTPError:
        data = None
    os.makedirs(os.path.dirname(cp), exist_ok=True)
    with open(cp + ('.missing' if data is None else ''), 'w') as f:
        f.write(data or '')
    return data


def base(g, a, v, ext):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"


def vkey(v):
    parts = re.split(r'[.\-]', v)
    pre = bool(re.search(r'(?i)alpha|beta|rc|dev|eap|snapshot|m\d', v))
    return ([(0, int(p)) if p.isdigit() else (-1, p) for p in parts], not pre)


def served(g, a):
    meta = fetch(f"{g.replace('.', '/')}/{a}/maven-metadata.xml") or ''
    return re.findall(r'<version>([^<]+)</version>', meta)


def pick_served(g, a, v):
    vs = served(g, a)
    if not vs or v in vs:
        return v
    stable = [x for x in vs if vkey(x)[1]] or vs
    up = sorted((x for x in stable if vkey(x) >= vkey(v)), key=vkey)
    return up[0] if up else sorted(stable, key=vkey)[-1]


def strip(e):
    for el in e.iter():
        el.tag = el.tag.split('}')[-1]
    return e


def txt(e, tag):
    x = e.find(tag)
    return x.text.strip() if x is not None and x.text else None


POMS = {}


def pom(g, a, v):
    """(packaging, properties, managed {g:a: v}, deps [(g, a, v, scope, optional)]) of a POM."""
    k = (g, a, v)
    if k in POMS:
        return POMS[k]
    text = fetch(base(g, a, v, 'pom'))
    if text is None:
        POMS[k] = None
        return None
    root = strip(ET.fromstring(text.encode()))
    props, managed = {}, {}
    par = root.find('parent')
    if par is not None:
        pp = pom(txt(par, 'groupId'), txt(par, 'artifactId'), txt(par, 'version'))
        if pp:
            props.update(pp[1]); managed.update(pp[2])
        props['project.parent.version'] = txt(par, 'version')
    pv = txt(root, 'version') or txt(par, 'version')
    props.update({'project.version': pv, 'version': pv, 'pom.version': pv,
                  'project.groupId': txt(root, 'groupId') or txt(par, 'groupId')})
    pe = root.find('properties')
    for p in (pe if pe is not None else []):
        props[p.tag] = (p.text or '').strip()

    def sub(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
        return s
    for d in root.findall('dependencyManagement/dependencies/dependency'):
        dg, da, dv = sub(txt(d, 'groupId')), sub(txt(d, 'artifactId')), sub(txt(d, 'version'))
        if txt(d, 'scope') == 'import':
            bom = pom(dg, da, dv)
            if bom:
                for kk, vv in bom[2].items():
                    managed.setdefault(kk, vv)
        elif dv:
            managed[f'{dg}:{da}'] = dv
    deps = []
    for d in root.findall('dependencies/dependency'):
        dg, da = sub(txt(d, 'groupId')), sub(txt(d, 'artifactId'))
        dv = sub(txt(d, 'version')) or managed.get(f'{dg}:{da}')
        deps.append((dg, da, dv, txt(d, 'scope') or 'compile', txt(d, 'optional') == 'true'))
    POMS[k] = (txt(root, 'packaging') or 'jar', props, managed, deps)
    return POMS[k]


def variant(g, a, v):
    """The -android (else -jvm) module a Gradle multiplatform module points at, or itself."""
    m = re.match(r'(.*)-(desktop|jvm)$', a)
    to = m and variant(g, m.group(1), v)
    if to and to[:2] not in ((g, m.group(1)), (g, a)):
        return to  # the -android sibling of a -jvm/-desktop artifact
    text = fetch(base(g, a, v, 'module'))
    if not text:
        return g, a, v
    vs = json.loads(text).get('variants', [])
    for plat in ('androidJvm', 'jvm'):
        for x in vs:
            if x.get('attributes', {}).get('org.jetbrains.kotlin.platform.type') != plat \
                    or re.search('(?i)debug|sources', x['name']):
                continue
            at, deps = x.get('available-at'), x.get('dependencies', [])
            if at:
                return at['group'], at['module'], at['version']
            if not x.get('files') and deps:  # e.g. org.jetbrains.compose.* for Android: androidx.compose.*
                d = deps[0]
                return d['group'], d['module'], d['version'].get('requires') or d['version'].get('strictly')
    return g, a, v


def kind(g, a, v):
    p = pom(g, a, v)
    if p and p[0] == 'aar':
        return 'aar'
    if p and p[0] in ('jar', 'bundle') and fetch(base(g, a, v, 'jar'), head=True) is not None:
        return 'jar'
    if fetch(base(g, a, v, 'aar'), head=True) is not None:
        return 'aar'
    return 'jar' if fetch(base(g, a, v, 'jar'), head=True) is not None else None


def clean(v):
    m = re.match(r'^[\[(]([^,\])]*)', v or '')
    return (m.group(1) if m else v).strip() if v else v


def closure(roots, pins):
    best, moved = {}, set()
    while True:
        seen, stack = {}, list(roots)
        while stack:
            g, a, v = stack.pop(0)
            ga = f'{g}:{a}'
            if ga in SKIP:
                continue
            v = pins.get(ga) or pins.get(f'{g}:*') or max([v, best.get(ga, v), seen.get(ga, v)], key=vkey)
            if seen.get(ga) == v:
                continue
            seen[ga] = v
            v2 = pick_served(g, a, v)
            to = variant(g, a, v2)
            if to[:2] != (g, a):  # a multiplatform module: walk its -android / -jvm artifact
                moved.add(ga)
                stack.append(to)
                continue
            p = pom(g, a, v2)
            if p is None:
                print(f'no POM for {ga}:{v2}', file=sys.stderr)
                continue
            for dg, da, dv, scope, opt in p[3]:
                if scope in ('compile', 'runtime') and not opt and dv:
                    stack.append((dg, da, clean(dv)))
        changed = {k: v for k, v in seen.items() if best.get(k) != v}
        best.update(seen)
        if not changed:
            return {k: pick_served(*k.split(':'), v) for k, v in seen.items() if k not in moved}


def main():
    roots, pins = [], {}
    for line in open(os.path.join(HERE, 'roots.txt')):
        line = line.split('#')[0].strip()
        if line.startswith('-'):
            SKIP.add(line[1:])
        elif line:
            g, a, v = line.lstrip('=').split(':')
            if a != '*':
                roots.append((g, a, v))
            if line.startswith('='):
                pins[f'{g}:{a}'] = v
    deps = []
    for ga, v in sorted(closure(roots, pins).items()):
        g, a = ga.split(':')
        t = kind(g, a, v)
        if t is None:
            continue  # a pom-only module
        deps.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>'
                    f'<version>{v}</version><type>{t}</type>'
                    + ('<optional>true</optional>' if t == 'aar' else '')
                    + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                      '</exclusion></exclusions></dependency>')
    path = os.path.join(HERE, 'pom.xml')
    text = open(path).read()
    text = re.sub(r'(<!-- BEGIN closure.py -->\n).*?(\s*<!-- END closure.py -->)',
                  lambda m: m.group(1) + '\n'.join(deps) + m.group(2), text, flags=re.S)
    open(path, 'w').write(text)
    print(f'{len(deps)} dependencies written to {path}')


if __name__ == '__main__':
    main()
