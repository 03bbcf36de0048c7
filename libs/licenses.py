#!/usr/bin/env python3
"""Writes the open-source licence data that the app bundles, from the libraries the build ships (libs/pom.xml).

For each library of libs/pom.xml's list, its POM (in the local Maven repository, where the build put it; its
parents when it names no licence) gives its name and its licences' names and addresses. The two raw resources
are in the form the licences screen reads them:
- src/main/res/raw/third_party_license_metadata: one line a library, "OFFSET:LENGTH NAME", where its text
  starts in third_party_licenses and its length, in bytes;
- src/main/res/raw/third_party_licenses: the texts, one after another (each licence's name and address), a text
  that several libraries share written once.
Use: python3 libs/licenses.py   (after a build; rerun when libs/pom.xml changes)
"""
import os, re
import xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
M2 = os.path.expanduser('~/.m2/repository')
RAW = os.path.join(HERE, '..', 'src', 'main', 'res', 'raw')


def pom(group, artifact, version):
    """The parsed POM of group:artifact:version, with XML namespaces dropped, or None."""
    path = os.path.join(M2, *group.split('.'), artifact, version, f'{artifact}-{version}.pom')
    if not os.path.exists(path):
        return None
    root = ET.parse(path).getroot()
    for element in root.iter():
        element.tag = element.tag.split('}')[-1]
    return root


def licences(project):
    """The (name, url) of each licence the POM names, else its parents'."""
    while project is not None:
        found = [(l.findtext('name', '').strip(), l.findtext('url', '').strip()) for l in project.findall('licenses/license')]
        if found:
            return found
        parent = project.find('parent')
        project = parent is not None and pom(parent.findtext('groupId'), parent.findtext('artifactId'), parent.findtext('version'))
        project = project if project is not False else None
    return []


def main():
    text = open(os.path.join(HERE, 'pom.xml')).read()
    closure = text[text.index('BEGIN closure.py'):text.index('END closure.py')]
    libraries = {}
    for group, artifact, version in re.findall(r'<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version>', closure):
        project = pom(group, artifact, version)
        if project is None:
            print(f'no POM for {group}:{artifact}:{version} (build first)')
            continue
        name = re.sub(r'\s+', ' ', project.findtext('name', '') or '').strip()
        if not name or '${' in name:
            name = f'{group}:{artifact}'
        found = licences(project)
        if found:
            libraries.setdefault(name, '\n\n'.join(f'{n}\n{u}'.strip() for n, u in found))
    metadata, texts, offsets = [], b'', {}
    for name in sorted(libraries, key=str.lower):
        data = libraries[name].encode('utf-8')
        if data not in offsets:
            offsets[data] = len(texts)
            texts += data
        metadata.append(f'{offsets[data]}:{len(data)} {name}')
    with open(os.path.join(RAW, 'third_party_licenses'), 'wb') as f:
        f.write(texts)
    with open(os.path.join(RAW, 'third_party_license_metadata'), 'w') as f:
        f.write('\n'.join(metadata) + '\n')
    print(f'{len(metadata)} libraries')


if __name__ == '__main__':
    main()
